package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Read-only list that joins several collections, in the order they were added. The collections
 * are not copied, so later changes to them show through. Every mutator inherited from AbstractList
 * throws UnsupportedOperationException.
 */
public class MergedList extends AbstractList
{
  public MergedList()
  {
    _collections = new ArrayList<Collection>();
  }

  /**
   * Appends a collection to the end of the view. A null collection is ignored.
   */
  public void addCollection(Collection collection)
  {
    if (collection != null)
    {
      _collections.add(collection);
    }
  }

  @Override
  public Object get(int index)
  {
    if (index < 0)
    {
      throw new IndexOutOfBoundsException("Index: " + index);
    }
    int offset = index;
    for (Collection c : _collections)
    {
      int size = c.size();
      if (offset < size)
      {
        if (c instanceof List)
        {
          return ((List) c).get(offset);
        }
        Iterator i = c.iterator();
        for (int n = 0; n < offset; n++)
        {
          i.next();
        }
        return i.next();
      }
      offset -= size;
    }
    throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size());
  }

  @Override
  public int size()
  {
    int size = 0;
    for (Collection c : _collections)
    {
      size += c.size();
    }
    return size;
  }

  private final List<Collection> _collections;
}
