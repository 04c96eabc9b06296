/*
 * Supplies a ToolInfo for data identified only by the URL of its source, carrying no tool
 * information at all. Every single-value getter returns null and every list getter returns an
 * immutable empty list. Every create or update method throws UnsupportedOperationException, so
 * callers can read this object like any other ToolInfo but cannot change it.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo;

import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import oracle.jdeveloper.faces.model.toolinfo.Description;
import oracle.jdeveloper.faces.model.toolinfo.DisplayName;
import oracle.jdeveloper.faces.model.toolinfo.Icon;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AnnotatedIDHolderImpl;

/**
 * AnnotatedToolInfo implementation
 */
public class AnnotatedToolInfoImpl extends AnnotatedIDHolderImpl 
                                   implements ToolInfo
{
  /**
   * Constructs an instance.
   * @param owningUrl the URL identifying the source containing the data.
   */
  public AnnotatedToolInfoImpl(URL owningUrl)
  {
    // The URL goes to AnnotatedIDHolderImpl; this class keeps no state of its own.
    super(owningUrl);
  }

  public Description getDescription()
  {
    return null;
  }

  public Description getDescription(Locale locale)
  {
    return null;
  }

  public List getDescriptions()
  {
    // Collections.emptyList is immutable, so trying to add to the returned list throws instead of
    // recording a description.
    return Collections.emptyList();
  }

  public Description createDescription(String description)
  {
    throw new UnsupportedOperationException("create methods not supported");
  }

  public DisplayName getDisplayName()
  {
    return null;
  }

  public DisplayName getDisplayName(Locale locale)
  {
    return null;
  }

  public List getDisplayNames()
  {
    return Collections.emptyList();
  }

  public DisplayName createDisplayName(String name)
  {
    throw new UnsupportedOperationException("create methods not supported");
  }

  public Icon getIcon()
  {
    return null;
  }

  public Icon getIcon(Locale locale)
  {
    return null;
  }

  public List getIcons()
  {
    return Collections.emptyList();
  }

  public Icon createIcon()
  {
    throw new UnsupportedOperationException("create methods not supported");
  }

  public String getExtraInfo(String key)
  {
    // No extra info is stored, so every key gives null.
    return null;
  }

  public void setExtraInfo(String key, String data)
  {
    throw new UnsupportedOperationException("update methods not supported");
  }

  public void removeExtraInfo(String key)
  {
    throw new UnsupportedOperationException("update methods not supported");
  }

  public String getID()
  {
    // This method returns null even though the instance was built from a URL, and because setID
    // throws, the value cannot be changed through this class.
    return null;
  }

  public void setID(String id)
  {
    throw new UnsupportedOperationException("update methods not supported");
  }
}
