/*
 * Wraps a component-extension element of the editable faces-config model; ExtensionImpl supplies
 * all logic, and this class adds only the ComponentExtension type that ComponentImpl's list and
 * factory return.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.component;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.component.ComponentExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ExtensionImpl;

import org.w3c.dom.Node;

public class ComponentExtensionImpl
  extends ExtensionImpl
  implements ComponentExtension
{

  public ComponentExtensionImpl(AbstractFacesConfigImpl facesConfigImpl, Node node,XmlKey xmlKey)
  {
    super(facesConfigImpl,node, xmlKey);
  }

}
