/*
 * Wraps a behavior-extension element of the editable faces-config model; ExtensionImpl supplies
 * all logic, and this class adds only the BehaviorExtension type that BehaviorImpl's list and
 * factory return.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.behavior;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.behavior.BehaviorExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ExtensionImpl;

import org.w3c.dom.Node;

public class BehaviorExtensionImpl
  extends ExtensionImpl
  implements BehaviorExtension
{

  public BehaviorExtensionImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey)
  {
    super(facesConfigImpl,node, xmlKey);
  }

}
