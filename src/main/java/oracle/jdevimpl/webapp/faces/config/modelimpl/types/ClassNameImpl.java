/*
 * Wraps a DOM element whose text content is a class name: the getter and setter read and write
 * that text, and createClassNameNode builds such an element, with a caller-chosen name, for a
 * parent.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.types;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;

import org.w3c.dom.Node;

public class ClassNameImpl extends IDHolderImpl
{
  public ClassNameImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey)
  {
    super ( facesConfigImpl, node, xmlKey );
  }

  public String getClassName ()
  {
    return getTextNodeValue();
  }
  
  public void setClassName ( String name )
  {
    setTextNodeValue(name);
  }

  public static final Node createClassNameNode ( Node parent, String name, String className )
  {
    return createNode(parent,name,className);
  }
}
