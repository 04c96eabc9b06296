package oracle.jdevimpl.webapp.faces.config.modelimpl.ordering;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.ordering.AbsoluteOrdering;
import oracle.jdeveloper.faces.model.ordering.Name;
import oracle.jdeveloper.faces.model.ordering.Ordering;
import oracle.jdeveloper.faces.model.ordering.OrderingInterface;
import oracle.jdeveloper.faces.model.ordering.Others;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.LocatableFacesConfig;

/**
 * Orders faces configs by the JSF 2.0 rules for absolute-ordering and ordering elements.
 *
 * The WEB-INF configs (FacesConfigUtil.isWebInfFacesConfig) not read from inside a jar are the
 * application's own resources: they are never reordered and come first, in input order. A jar,
 * even one in WEB-INF/lib, is a library's and is ordered like the others. JSF processes the
 * application's configs after all the others, so their definitions win; MergedFacesConfigImpl
 * lets the first model win on a lookup, so putting them first gives them the same precedence
 * there. Only their absolute-ordering is read, and only the ordering elements of the other configs.
 */
public final class FacesConfigOrderingWrapper
{
  /**
   * Returns a new list, or null for null. Null entries are skipped. With an absolute-ordering in a
   * WEB-INF config, the other configs follow it: named configs in the order named, others for the
   * configs not named in it, in input order. A config neither named nor covered by others is
   * dropped if it is a faces-config document (a LocatableFacesConfig); annotated artifacts, which
   * have no document of their own, are kept at the end instead. Without an absolute-ordering, each
   * config's relative ordering is honoured, and configs left unconstrained keep their input order.
   */
  public static List<FacesConfig> getOrderedList(List<FacesConfig> configs)
    throws ConfigurationException
  {
    if (configs == null)
    {
      return null;
    }
    List<FacesConfig> ordered = new ArrayList<FacesConfig>(configs.size());
    List<FacesConfig> rest = new ArrayList<FacesConfig>(configs.size());
    AbsoluteOrdering absoluteOrdering = null;
    for (FacesConfig fc : configs)
    {
      if (fc == null)
      {
        continue;
      }
      if (FacesConfigUtil.isWebInfFacesConfig(fc) &&
          !"jar".equals(((LocatableFacesConfig) fc).getOwningUrl().getProtocol()))
      {
        ordered.add(fc);
        // Only one application config should carry it; the first one found is used.
        if (absoluteOrdering == null)
        {
          absoluteOrdering = fc.getAbsoluteOrdering();
        }
      }
      else
      {
        rest.add(fc);
      }
    }

    if (absoluteOrdering != null)
    {
      ordered.addAll(_orderAbsolute(absoluteOrdering, rest));
    }
    else
    {
      ordered.addAll(_orderRelative(rest));
    }
    return ordered;
  }

  /**
   * Thrown when the relative orderings cannot all be met, as with a circular reference or a
   * config that is both before and after others.
   */
  public static class ConfigurationException extends Exception
  {
    public ConfigurationException(String message)
    {
      super(message);
    }
  }

  private static List<FacesConfig> _orderAbsolute(AbsoluteOrdering absoluteOrdering,
                                                  List<FacesConfig> configs)
  {
    List entries = absoluteOrdering.getEntries();
    if (entries == null)
    {
      entries = new ArrayList();
    }

    // Configs named anywhere in the absolute-ordering never fall under others.
    Set<String> names = new HashSet<String>();
    for (Object entry : entries)
    {
      if (entry instanceof Name)
      {
        String name = _trim(((Name) entry).getName());
        if (name != null)
        {
          names.add(name);
        }
      }
    }

    List<FacesConfig> ordered = new ArrayList<FacesConfig>(configs.size());
    Map<FacesConfig, Boolean> added = new IdentityHashMap<FacesConfig, Boolean>();
    for (Object entry : entries)
    {
      if (entry instanceof Name)
      {
        // A name matching no config is ignored, and a repeated name adds nothing more.
        String name = _trim(((Name) entry).getName());
        if (name == null)
        {
          continue;
        }
        for (FacesConfig fc : configs)
        {
          if (name.equals(_getName(fc)) && !added.containsKey(fc))
          {
            added.put(fc, Boolean.TRUE);
            ordered.add(fc);
          }
        }
      }
      else if (entry instanceof Others)
      {
        for (FacesConfig fc : configs)
        {
          String name = _getName(fc);
          if ((name == null || !names.contains(name)) && !added.containsKey(fc))
          {
            added.put(fc, Boolean.TRUE);
            ordered.add(fc);
          }
        }
      }
    }

    for (FacesConfig fc : configs)
    {
      if (!(fc instanceof LocatableFacesConfig) && !added.containsKey(fc))
      {
        ordered.add(fc);
      }
    }
    return ordered;
  }

  /**
   * Topological sort over the before/after constraints. Among the configs whose predecessors are
   * all placed, the one earliest in the input goes next, so unconstrained configs keep their
   * input order.
   */
  private static List<FacesConfig> _orderRelative(List<FacesConfig> configs)
    throws ConfigurationException
  {
    int count = configs.size();
    String[] names = new String[count];
    for (int i = 0; i < count; i++)
    {
      names[i] = _getName(configs.get(i));
    }

    // precedes[a][b]: config a must come before config b. named[a][b]: one of the two names the
    // other in its ordering, so the others rule does not apply between them.
    boolean[][] precedes = new boolean[count][count];
    boolean[][] named = new boolean[count][count];
    int[] othersPosition = new int[count];
    for (int i = 0; i < count; i++)
    {
      Ordering ordering = configs.get(i).getOrdering();
      if (ordering == null)
      {
        continue;
      }
      boolean beforeOthers =
        _addNamedConstraints(ordering.getBefore(), i, true, names, precedes, named);
      boolean afterOthers =
        _addNamedConstraints(ordering.getAfter(), i, false, names, precedes, named);
      if (beforeOthers && afterOthers)
      {
        throw new ConfigurationException("The faces config " + _describe(configs.get(i), names[i]) +
                                         " is ordered both before and after others");
      }
      othersPosition[i] = beforeOthers ? _BEFORE_OTHERS : (afterOthers ? _AFTER_OTHERS : 0);
    }

    for (int i = 0; i < count; i++)
    {
      if (othersPosition[i] == 0)
      {
        continue;
      }
      for (int j = 0; j < count; j++)
      {
        if (j == i || named[i][j] || othersPosition[j] == othersPosition[i])
        {
          continue;
        }
        if (othersPosition[i] == _BEFORE_OTHERS)
        {
          precedes[i][j] = true;
        }
        else
        {
          precedes[j][i] = true;
        }
      }
    }

    int[] predecessors = new int[count];
    for (int i = 0; i < count; i++)
    {
      for (int j = 0; j < count; j++)
      {
        if (precedes[i][j])
        {
          predecessors[j]++;
        }
      }
    }

    List<FacesConfig> ordered = new ArrayList<FacesConfig>(count);
    boolean[] placed = new boolean[count];
    for (int step = 0; step < count; step++)
    {
      int next = -1;
      for (int i = 0; i < count; i++)
      {
        if (!placed[i] && predecessors[i] == 0)
        {
          next = i;
          break;
        }
      }
      if (next < 0)
      {
        StringBuilder message =
          new StringBuilder("Circular ordering among the faces configs:");
        for (int i = 0; i < count; i++)
        {
          if (!placed[i])
          {
            message.append(' ').append(_describe(configs.get(i), names[i]));
          }
        }
        throw new ConfigurationException(message.toString());
      }
      placed[next] = true;
      ordered.add(configs.get(next));
      for (int j = 0; j < count; j++)
      {
        if (precedes[next][j])
        {
          predecessors[j]--;
        }
      }
    }
    return ordered;
  }

  /**
   * Adds the constraints for the names in a before (isBefore true) or after element of config
   * index, and returns whether the element holds others. Names matching no config, and the
   * config's own name, are ignored.
   */
  private static boolean _addNamedConstraints(OrderingInterface element, int index,
                                              boolean isBefore, String[] names,
                                              boolean[][] precedes, boolean[][] named)
  {
    if (element == null || element.getEntries() == null)
    {
      return false;
    }
    boolean others = false;
    for (Object entry : element.getEntries())
    {
      if (entry instanceof Others)
      {
        others = true;
      }
      else if (entry instanceof Name)
      {
        String name = _trim(((Name) entry).getName());
        if (name == null)
        {
          continue;
        }
        for (int j = 0; j < names.length; j++)
        {
          if (j != index && name.equals(names[j]))
          {
            if (isBefore)
            {
              precedes[index][j] = true;
            }
            else
            {
              precedes[j][index] = true;
            }
            named[index][j] = true;
            named[j][index] = true;
          }
        }
      }
    }
    return others;
  }

  private static String _getName(FacesConfig fc)
  {
    Name name = fc.getName();
    return (name == null) ? null : _trim(name.getName());
  }

  private static String _trim(String s)
  {
    if (s == null)
    {
      return null;
    }
    s = s.trim();
    return (s.length() == 0) ? null : s;
  }

  private static String _describe(FacesConfig fc, String name)
  {
    if (name != null)
    {
      return name;
    }
    if (fc instanceof LocatableFacesConfig && ((LocatableFacesConfig) fc).getOwningUrl() != null)
    {
      return ((LocatableFacesConfig) fc).getOwningUrl().toString();
    }
    return String.valueOf(fc);
  }

  private FacesConfigOrderingWrapper()
  {
  }

  private static final int _BEFORE_OTHERS = 1;
  private static final int _AFTER_OTHERS = 2;
}
