// Stand-in for kotlin-reflect's SourceElement of a binary class: where a loaded annotation came from.
package sources;

public class SourceInfo {
}
