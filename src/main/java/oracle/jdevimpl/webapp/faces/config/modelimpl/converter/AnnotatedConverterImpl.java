/*
 * Represents a converter whose id, target class and implementation class are fixed at construction
 * rather than read from an XML node, with the owning URL kept by the AnnotatedPropertyHolder base.
 * Every setter and createConverterExtension throw UnsupportedOperationException, so an instance
 * never changes once built. The extension list is always empty. equals treats two instances as the
 * same converter when all three strings and the owning URL match, counting two nulls as a match.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.converter;

import java.net.URL;
import java.util.Collections;
import java.util.List;

import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdeveloper.faces.model.converter.ConverterExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AnnotatedPropertyHolder;

/*
Contains properties derived from an annotation
*/
public class AnnotatedConverterImpl 
extends AnnotatedPropertyHolder
    implements Converter
{
  public AnnotatedConverterImpl(URL owningUrl, String converterId, String converterForClass,
                         String converterClass)
  {
    // The owning URL goes to the base class and is read back through getOwningUrl, which equals
    // compares.
    super(owningUrl);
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
    // Each mutator throws, so the three values stay exactly as the constructor set them.
    throw new UnsupportedOperationException("update methods not supported");
  }

  public String getConverterForClass()
  {
    return _converterForClass;
  }

  public void setConverterForClass(String forClass)
  {
    throw new UnsupportedOperationException("update methods not supported");
  }

  public String getConverterClass()
  {
    return _converterClass;
  }

  public void setConverterClass(String converterClass)
  {
    throw new UnsupportedOperationException("update methods not supported");
  }

  // ----------------------- Extensions----------------------------------------------
  public List getConverterExtensions()
  {
    // Returns the shared immutable empty list from Collections, so adding to it throws
    // UnsupportedOperationException.
    return Collections.emptyList();
  }

  public ConverterExtension createConverterExtension(Object o)
  {
    throw new UnsupportedOperationException("create methods not supported");
  }

  public boolean equals(Object object)
  {
    if (this == object)
      return true;
    if (!(object instanceof AnnotatedConverterImpl))
      return false;

    AnnotatedConverterImpl annConv = (AnnotatedConverterImpl)object;

    // Null-safe test: with both ids non-null it uses String.equals; otherwise the reference test
    // passes only when both are null. Example: null against "x" returns false, while null against
    // null moves on to the next field.
    if (_converterId != null && annConv._converterId != null)
    {
      if (!_converterId.equals(annConv._converterId))
        return false;
    }
    else
    {
      if (_converterId != annConv._converterId)
          return false;
    }

    if (_converterForClass != null && annConv._converterForClass != null)
    {
      if (!_converterForClass.equals(annConv._converterForClass))
        return false;
    }
    else
    {
      if (_converterForClass != annConv._converterForClass)
          return false;
    }

    if (_converterClass != null && annConv._converterClass != null)
    {
      if (!_converterClass.equals(annConv._converterClass))
        return false;
    }
    else
    {
      if (_converterClass != annConv._converterClass)
          return false;
    }

    // The owning URL is compared last with the same null rule, so the same converter id under two
    // different URLs gives two unequal instances.
    if (getOwningUrl() != null && annConv.getOwningUrl() != null)
    {
      if (!getOwningUrl().equals(annConv.getOwningUrl()))
        return false;
    }
    else
    {
      if (getOwningUrl() != annConv.getOwningUrl())
          return false;
    }

    return true;
  }


  /**
   * Set only in the constructor and possibly null, a case equals handles field by field.
   */
  private String _converterId;
  private String _converterForClass;
  private String _converterClass;


}
