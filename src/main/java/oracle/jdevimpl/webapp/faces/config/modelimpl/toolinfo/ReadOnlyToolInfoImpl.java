/*
 * Holds the display names, descriptions and icons of one tool-info entry in the read-only
 * faces-config model as three lists. The list getters create the lists lazily, while the
 * locale-based getters read the fields directly and pick an entry by language. Create and update
 * methods throw UnsupportedOperationException. impl_adoptData takes over another instance's lists
 * and impl_clearData drops them all, and isSameToolInfo compares two instances entry by entry.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.faces.model.toolinfo.Description;
import oracle.jdeveloper.faces.model.toolinfo.DisplayName;
import oracle.jdeveloper.faces.model.toolinfo.Icon;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;
import oracle.jdeveloper.faces.model.types.Language;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyIDHolderImpl;

/**
 * ReadOnlyToolInfo implementation
 */
public class ReadOnlyToolInfoImpl extends ReadOnlyIDHolderImpl 
                                  implements ToolInfo
{
  /**
   * @param facesConfigImpl the AbstractReadOnlyFacesConfigImpl instance.
   */
  public ReadOnlyToolInfoImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl)
  {
    super(facesConfigImpl);
  }

  public Description getDescription()
  {
    // Uses the JVM's default locale, so the result can differ on machines with a different default
    // language.
    return getDescription(Locale.getDefault());
  }

  public Description getDescription(Locale locale)
  {
    // Reads the field rather than getDescriptions(), so before that list is first created this
    // returns null and creates nothing.
    return _getObject(locale, _descriptions);
  }

  public List<Description> getDescriptions()
  {
    // Created through createList on the first call and reused afterwards, so all callers share one
    // list.
    if (_descriptions == null)
      _descriptions = createList();

    return _descriptions;
  }

  public Description createDescription(String description)
  {
    throw new UnsupportedOperationException(
          "create methods not supported in ReadOnlyFacesConfigImpl");
  }

  public DisplayName getDisplayName()
  {
    return getDisplayName(Locale.getDefault());
  }

  public DisplayName getDisplayName(Locale locale)
  {
    // Same field-based lookup as getDescription(Locale), returning null while the list has not
    // been created.
    return _getObject(locale, _displayNames);
  }

  public List<DisplayName> getDisplayNames()
  {
    if (_displayNames == null)
      _displayNames = createList();

    return _displayNames;
  }

  public DisplayName createDisplayName(String name)
  {
    throw new UnsupportedOperationException(
          "create methods not supported in ReadOnlyFacesConfigImpl");
  }

  public Icon getIcon()
  {
    return getIcon(Locale.getDefault());
  }

  public Icon getIcon(Locale locale)
  {
    // Same field-based lookup, returning null while the icon list has not been created.
    return _getObject(locale, _icons);
  }

  public List<Icon> getIcons()
  {
    if (_icons == null)
      _icons = createList();

    return _icons;
  }

  public Icon createIcon()
  {
    throw new UnsupportedOperationException(
          "create methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String getExtraInfo(String key)
  {
    // No extra info is kept, so every key gives null.
    return null;
  }

  public void setExtraInfo(String key, String data)
  {
    throw new UnsupportedOperationException(
          "update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public void removeExtraInfo(String key)
  {
    throw new UnsupportedOperationException(
          "update methods not supported in ReadOnlyFacesConfigImpl");
  }


  public void impl_adoptData(ReadOnlyToolInfoImpl source)
  {
    // The list references are shared, not copied, so afterwards both instances point at the same
    // three lists and a change through either shows in both.
    _displayNames = source._displayNames;
    _icons = source._icons;
    _descriptions = source._descriptions;
  }
  
  public void impl_clearData()
  {
    // After clearing, the locale getters return null and the list getters build new lists through
    // createList on their next call.
    _displayNames = null;
    _icons = null;
    _descriptions = null;
  }

  public boolean isSameToolInfo(ReadOnlyToolInfoImpl other)
  {
    if (this == other)
    {
      return true;
    }
    // Instances from different faces-config models never match, even when their content is
    // identical.
    if (getFacesConfigImpl() != other.getFacesConfigImpl())
    {
      return false;
    }
    // A null list and an empty list both count as length 0, so they compare equal.
    int displayNamesLength = (_displayNames == null)?0:_displayNames.size();
    int otherDisplayNamesLength = (other._displayNames == null)?
                                   0:other._displayNames.size();
    if (displayNamesLength != otherDisplayNamesLength)
    {
      return false;
    }
    else if (displayNamesLength != 0)
    {
      // The lengths are equal and non-zero here, so both lists exist and their iterators run out
      // together. Entries are compared pairwise in order, so the same names in another order fail.
      // For example, [(Foo,en),(Bar,null)] against [(Bar,null),(Foo,en)] fails on the first pair.
      Iterator<DisplayName> iter = getDisplayNames().iterator();
      Iterator<DisplayName> otherIter = other.getDisplayNames().iterator();
      while (iter.hasNext())
      {
        DisplayName otherName = otherIter.next();
        DisplayName name = iter.next();
        if (ModelUtil.areDifferent(name.getDisplayName(),
            otherName.getDisplayName()))
        {
          return false;
        }
        if (ModelUtil.areDifferent(name.getLanguage(),otherName.getLanguage()))
        {
          return false;
        }
      }
    }
    // Descriptions are compared by text and language only, in list order, the same way as display
    // names.
    int descrLength = (_descriptions == null)?0:_descriptions.size();
    int otherDescrLength = (other._descriptions == null)?
                              0:other._descriptions.size();
    if (descrLength != otherDescrLength)
    {
      return false;
    }
    else if (descrLength != 0)
    {
      Iterator<Description> iter = getDescriptions().iterator();
      Iterator<Description> otherIter = other.getDescriptions().iterator();
      while (iter.hasNext())
      {
        Description otherDescr = otherIter.next();
        Description descr = iter.next();
        if (ModelUtil.areDifferent(descr.getDescription(),
                                   otherDescr.getDescription()))
        {
          return false;
        }
        if (ModelUtil.areDifferent(descr.getLanguage(),otherDescr.getLanguage()))
        {
          return false;
        }
      }
    }
    // Each icon pair must match on its small value, large value and language.
    int iconsLength = (_icons == null)?0:_icons.size();
    int otherIconsLength = (other._icons == null)?0:other._icons.size();
    if (iconsLength != otherIconsLength)
    {
      return false;
    }
    else if (iconsLength != 0)
    {
      Iterator<Icon> iter = getIcons().iterator();
      Iterator<Icon> otherIter = other.getIcons().iterator();
      while (iter.hasNext())
      {
        Icon otherIcon = otherIter.next();
        Icon icon = iter.next();
        if (ModelUtil.areDifferent(icon.getSmallIcon(),otherIcon.getSmallIcon()))
        {
          return false;
        }
        if (ModelUtil.areDifferent(icon.getLargeIcon(),otherIcon.getLargeIcon()))
        {
          return false;
        }
        if (ModelUtil.areDifferent(icon.getLanguage(),otherIcon.getLanguage()))
        {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Returns the first entry whose language equals the locale's language code, otherwise the last
   * entry with a null language, otherwise null. For example, entries [A(null), B(fr), C(null)]
   * give B for Locale.FRANCE and C for Locale.ENGLISH. Only the language part of the locale is
   * compared, so an entry tagged "en_US" never matches.
   */
  private <T extends Language> T _getObject(Locale locale, List<T> list)
  {
    if (list == null)
      return null;

    T defaultLanguage = null;
    for (Iterator i = list.iterator(); i.hasNext(); )
    {
      T l = (T)i.next();
      String implLanguage = l.getLanguage();
      if (locale.getLanguage().equals(implLanguage))
      {
        return l;
      }
      else if (implLanguage == null)
        defaultLanguage = l;
    }
    
    return defaultLanguage;
  }

  /**
   * These stay null until the matching list getter or impl_adoptData sets them.
   */
  private List<Icon> _icons;
  private List<DisplayName> _displayNames;
  private List<Description> _descriptions;
}
