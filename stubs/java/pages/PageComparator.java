// Stand-in for AndroidPdfViewer's PagePartComparator: parts cached earlier come first.
package pages;

import java.util.Comparator;
import parts.PagePart;

public class PageComparator implements Comparator<PagePart> {
  private final int kind;

  public PageComparator(int kind) {
    this.kind = kind;
  }

  @Override
  public int compare(PagePart a, PagePart b) {
    return Integer.compare(a.cacheOrder, b.cacheOrder);
  }
}
