// Stand-in for the IDE's Grammar: the set of element definitions of one XML vocabulary.
package oracle.bali.xml.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Grammar
{
  public Grammar(Collection<ElementDef> elementDefs)
  {
    _elementDefs = Collections.unmodifiableList(new ArrayList<ElementDef>(elementDefs));
  }

  /** All element definitions of this grammar, read-only, in the order given. */
  public Collection<ElementDef> getElementDefs()
  {
    return _elementDefs;
  }

  private final List<ElementDef> _elementDefs;
}
