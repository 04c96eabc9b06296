/*
 * Read-only facet whose name is held in a field rather than read from a DOM child. The name is set
 * by the two-argument constructor or by init. The setter and createFacetExtension throw
 * UnsupportedOperationException. The extension list is created by createList on first request and
 * reused afterwards.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.facet;

import java.util.List;

import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdeveloper.faces.model.facet.FacetExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ReadOnlyToolInfoImpl;

public class ReadOnlyFacetImpl extends ReadOnlyToolInfoImpl implements Facet
{
  private static final String _FACET = "facet";
  private static final String _NAME   = "facet-name";

  static final String __EXT       = "facet-extension";

  private List _extensions;
  String _facetName;

  public ReadOnlyFacetImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl)
  {
    super(facesConfigImpl);
  }

  public ReadOnlyFacetImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, String facetName)
  {
    this(facesConfigImpl);
    init(facetName);
  }

  /**
   * Public, so a later call replaces the name; after the one-argument constructor the name stays
   * null until this runs.
   */
  public void init(String facetName)
  {
    _facetName = facetName;
  }

  // --------------- implement Facet interface --------------------------------

  public String getFacetName()
  {
    return _facetName;
  }

  public void setFacetName(String name)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }


  public List getFacetExtensions()
  {
    // Created once, after which the same list object is returned on every call.
    if (_extensions == null)
    {
        _extensions = createList();
    }
    return _extensions;
  }

  public FacetExtension createFacetExtension(Object o)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }

  protected boolean isRequired(String child)
  {
    return _NAME.equals(child);
  }
}
