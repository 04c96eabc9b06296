/*
 * Node-backed partial view context factory entry: ClassNameImpl supplies all the behaviour, and
 * this class only adds the PartialViewContextFactory type.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.factory.PartialViewContextFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

public class PartialViewContextFactoryImpl extends ClassNameImpl implements PartialViewContextFactory
{
  /**
   * The config, node and key are passed unchanged to ClassNameImpl.
   */
  public PartialViewContextFactoryImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey)
  {
    super(facesConfigImpl, node, xmlKey);
  }
}
