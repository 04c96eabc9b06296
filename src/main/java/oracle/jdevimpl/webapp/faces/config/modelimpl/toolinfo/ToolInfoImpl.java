/*
 * Exposes the description, display-name and icon child elements of a wrapped DOM node as lists of
 * model objects, and picks one entry per locale. Each list getter builds its list through
 * createNameList on first use and keeps it only behind a SoftReference, so a list cleared by the
 * garbage collector is rebuilt on the next call. The single-entry getters pass that list to
 * _getObject, which matches on language. The create methods build a child node through createNode,
 * derive its XmlKey from this object's key plus the node's namespace and local name, and wrap both
 * in the matching Impl class.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.toolinfo.Description;
import oracle.jdeveloper.faces.model.toolinfo.DisplayName;
import oracle.jdeveloper.faces.model.toolinfo.Icon;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;
import oracle.jdeveloper.faces.model.types.Language;
import oracle.jdeveloper.faces.util.ExtraInfoUtils;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;

import org.w3c.dom.Node;

public class ToolInfoImpl extends IDHolderImpl implements ToolInfo
{
  public ToolInfoImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey)
  {
    super ( facesConfigImpl, node, xmlKey );
  }
  
  public Description getDescription ()
  {
    // Uses the JVM default locale: with a default of en_US the language is "en", so an entry whose
    // getLanguage() returns "en" wins over one with a null language.
    return (Description)_getObject(Locale.getDefault(),getDescriptions());
  }
  
  public Description getDescription ( Locale locale )
  {
    return (Description)_getObject(locale,getDescriptions());
  }
  
  public List getDescriptions ()
  {
    List descriptions = null;
    if ( ref_descriptions != null )
      descriptions = ref_descriptions.get();
    // True on the first call and again after the collector has cleared the soft referent, so two
    // calls may return different list instances.
    if ( descriptions == null )
    {
      descriptions = createNameList(__DESCRIPTION,DescriptionImpl.class);
      ref_descriptions =
        new SoftReference<List>(descriptions);
    }
    return descriptions;
  }
  
  public Description createDescription ( String description )
  {
    Node n = createNode(__DESCRIPTION,description);
    // The key is derived from this element's key and the new node's qualified name, giving the
    // wrapper a key for a description child of this element.
    XmlKey xmlKey =
      getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
        QualifiedName.getQualifiedName(n.getNamespaceURI(),
          n.getLocalName()));
    return new DescriptionImpl(getFacesConfigImpl(),n,xmlKey);
  }
  
  public DisplayName getDisplayName ()
  {
    return (DisplayName)_getObject(Locale.getDefault(),getDisplayNames());
  }

  public DisplayName getDisplayName ( Locale locale )
  {
    return (DisplayName)_getObject(locale,getDisplayNames());
  }
  
  public List getDisplayNames ()
  {
    List displayNames = null;
    if ( ref_displayNames != null )
      displayNames = ref_displayNames.get();
    if ( displayNames == null )
    {
      displayNames = createNameList(__DISPLAYNAME,DisplayNameImpl.class);
      ref_displayNames =
        new SoftReference<List>(displayNames);
    }
    return displayNames;
  }
  
  public DisplayName createDisplayName ( String name )
  {
    Node n = createNode(__DISPLAYNAME,name);
    XmlKey xmlKey =
      getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
        QualifiedName.getQualifiedName(n.getNamespaceURI(),
          n.getLocalName()));
    return new DisplayNameImpl(getFacesConfigImpl(),n,xmlKey);
  }
    
  public Icon getIcon ()
  {
    return (Icon)_getObject(Locale.getDefault(),getIcons());
  }
  
  public Icon getIcon ( Locale locale )
  {
    return (Icon)_getObject(locale,getIcons());
  }
      
  public List getIcons ()
  {
    List icons = null;
    if ( ref_icons != null )
      icons = ref_icons.get();
    if ( icons == null )
    {
      icons = createNameList(__ICON,IconImpl.class);
      ref_icons =
        new SoftReference<List>(icons);
    }
    return icons;
  }
  
  public Icon createIcon ()
  {
    // Passes null as the value because the icon element is built without text; the literal is the
    // same name as __ICON.
    Node n = createNode("icon",null);
    XmlKey xmlKey =
      getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
        QualifiedName.getQualifiedName(n.getNamespaceURI(),
          n.getLocalName()));
    return new IconImpl(getFacesConfigImpl(),n,xmlKey);
  }
  
 /**
  * Returns extra information.
  * @param key  Identifies which extra information is to be returned.
  * @return String of extra information.
  */
  public String getExtraInfo(String key)
  {
    return ExtraInfoUtils.getExtraInfo(getNode(), key);  
  }

 /**
  *  Sets extra information.
  * @param key  Identifies the information represented by the second parameter.
  * @param data String of extra information.
  */
  public void setExtraInfo(String key, String data)
  {
    ExtraInfoUtils.setExtraInfo(getNode().getOwnerDocument(),
                                getNode(),
                                key,
                                data);
  }
  
 /**
  * Removes extra information.
  * @param key  Identifies which information is to be removed.
  */
  public void removeExtraInfo(String key)
  {
      ExtraInfoUtils.removeExtraInfo(getNode(), key);
  }
  
  
  // Picks the entry matching the locale's language, else the one without a language
  private Object _getObject ( Locale locale, List list )
  {
    // A null list returns null without touching locale; otherwise locale is dereferenced for every
    // Language entry, so it must be non-null whenever the list holds one.
    if ( list == null ) return null;
    Object defaultLanguage = null;
    Iterator i = list.iterator();
    while ( i.hasNext() )
    {
      Object o = i.next();
      if ( o instanceof Language )
      {
        Language l = (Language)o;
        String implLanguage = l.getLanguage();
        // The first exact match returns at once: for locale fr and entries with languages en, null
        // and fr, the fr entry is returned; for locale de, the null-language entry is returned.
        if ( locale.getLanguage().equals(implLanguage) ) return l;
        // When several entries have no language, the last one seen becomes the fallback; entries
        // that are not Language objects are skipped.
        if ( implLanguage == null ) defaultLanguage = l;
      }
    }
    return defaultLanguage;
  }
  
  private SoftReference<List> ref_icons,
                                      ref_displayNames,
                                      ref_descriptions;
  
  static final String __ICON = "icon",
                      __DISPLAYNAME = "display-name",
                      __DESCRIPTION = "description";
}
