// Stand-in for Compose runtime's RecomposeScope: the pass token and the values read in that pass.
package app.callbacks;

import collection.EntryListener;
import collection.SlotMap;

public class EntryTable {
  public int token;
  public SlotMap slots;
  public EntryListener listener;
}
