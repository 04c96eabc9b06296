/*
 * Reads and writes the var and base-name children of a resource-bundle element in a faces config
 * DOM. A static factory builds a new resource-bundle element with both children already filled in.
 * The instance accessors work on the element the object was constructed with, through the
 * inherited named-child helpers and the same element-name constants.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.application.ResourceBundle;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * ResourceBundleImpl provides access to the raw data of an element-valued
 * resource-bundle element in the XML of a faces config file.
 *
 * ResourceBundleImpl reads and writes the &lt;var&gt; and &lt;base-name&gt;
 * children of the &lt;resource-bundle&gt; element.
 */

public class ResourceBundleImpl
    extends ClassNameImpl
    implements ResourceBundle
{

    public static final Node createResourceBundleNode(Node   parentNode, 
                                                      String varName, 
                                                      String baseClassName, 
                                                      AbstractFacesConfigImpl facesConfigImpl) {

        // parentNode supplies only the owner document and the base XmlKey; the new element is
        // created detached, is not appended to parentNode here, and is returned for placing in the
        // tree.
        Document doc = parentNode.getOwnerDocument();

        // The element is created in the namespace FacesConfigUtil reports for this document rather
        // than with no namespace.
        String wsNamespace = FacesConfigUtil.getFacesConfigNamespace(doc);

        Node newNode = doc.createElementNS(wsNamespace, _RESOURCEBUNDLE);

        // The child key is the parent's key extended by the new element's qualified name, so the
        // children set below are keyed under resource-bundle.
        XmlKey newKey = facesConfigImpl.getDerivedXmlKey(facesConfigImpl.getNodeXmlKey(parentNode), 
                                                         DomUtils.getQualifiedName(newNode));


        // base-name is set before var on the still detached element, and both calls pass the same
        // derived key.
        setNamedChildValue(facesConfigImpl, 
                           newNode, 
                           newKey, 
                           _BASECLASS, 
                           baseClassName, 
                           false);

        setNamedChildValue(facesConfigImpl, 
                           newNode, 
                           newKey, 
                           _VARNAME, 
                           varName, 
                           false);


        return newNode;

   }
    public ResourceBundleImpl(AbstractFacesConfigImpl facesConfigImpl,
                             Node               node,
                             XmlKey             xmlKey)
    {
        super(facesConfigImpl, node, xmlKey );
    }


    public String getVarName() {
        return getNamedChildValue(_VARNAME);
    }

    public void setVarName(String varName) {
       setNamedChildValue(_VARNAME, varName, false);

    }

    public String getBaseNameClass() {
        return getNamedChildValue(_BASECLASS);

    }

    public void setBaseNameClass(String baseClassName) {

       setNamedChildValue(_BASECLASS, baseClassName, false);
    }


    private static final String _RESOURCEBUNDLE = "resource-bundle";
    private static final String _VARNAME = "var";
    private static final String _BASECLASS = "base-name";
}
