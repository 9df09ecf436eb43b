// Stand-in for OkHttp's DiskLruCache: flags a journal write error.
package disk;

public class DiskCache {
  public boolean hasErrors;
}
