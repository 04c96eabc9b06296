/*
 * Holds converter values for a read-only faces-config model as plain fields instead of reading DOM
 * children. Values come from the four-argument constructor, or from init after the one-argument
 * constructor. Every setter and createConverterExtension throw UnsupportedOperationException. The
 * extension list is made by createList on first request and then kept for the life of the object.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.converter;

import java.util.List;

import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdeveloper.faces.model.converter.ConverterExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyPropertyHolder;

public class ReadOnlyConverterImpl extends ReadOnlyPropertyHolder implements Converter
{
  private static final String _CONVERTER  = "converter";
  private static final String _ID         = "converter-id";
  private static final String _FOR_CLASS  = "converter-for-class";
  private static final String _CLASS      = "converter-class";
  private static final String __EXT        = "converter-extension";

  /**
   * Null until init runs when the object was built with the one-argument constructor.
   */
  private String _converterId;
  private String _converterForClass;
  private String _converterClass;
  private List _extensions;

  public ReadOnlyConverterImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl)
  {
    super(facesConfigImpl);
  }

  public ReadOnlyConverterImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, String converterId, String converterForClass,
                       String converterClass)
  {
    this(facesConfigImpl);
    init(converterId, converterForClass, converterClass);
  }

  /**
   * Public and callable again, so a later call overwrites all three values, null included.
   */
  public void init(String converterId, String converterForClass,
                   String converterClass)
  {
    _converterId = converterId;
    _converterForClass = converterForClass;
    _converterClass = converterClass;
  }


  // --------------- implement Converter interface --------------------------------

  public String getConverterID()
  {
    return _converterId;
  }

  public void setConverterID(String id)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String getConverterForClass()
  {
    return _converterForClass;
  }

  public void setConverterForClass(String forClass)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  public String getConverterClass()
  {
    return _converterClass;
  }

  public void setConverterClass(String converterClass)
  {
    throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
  }

  /**
   * Same three required child names as the editable ConverterImpl.
   */
  protected boolean isRequired(String child)
  {
    return _ID.equals(child) || _FOR_CLASS.equals(child) || _CLASS.equals(child);
  }

  // ----------------------- Extensions----------------------------------------------
  public List getConverterExtensions()
  {
    // Built once and then returned as the same list object on every call, unlike the
    // soft-referenced list in ConverterImpl; nothing in this class adds to it.
    if (_extensions == null)
    {
        _extensions = createList();
    }
    return _extensions;
  }
  
  public ConverterExtension createConverterExtension(Object o)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }

}
