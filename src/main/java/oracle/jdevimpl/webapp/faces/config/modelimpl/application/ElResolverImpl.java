/*
 * Wraps one el-resolver element of a faces config as an ElResolver. The class name it holds and
 * all other behaviour come from ClassNameImpl; the constructor only forwards its arguments.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.application.ElResolver;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

public class ElResolverImpl extends ClassNameImpl
    implements ElResolver
{
    public ElResolverImpl(AbstractFacesConfigImpl facesConfigImpl, Node node, XmlKey xmlKey)
    {
        super(facesConfigImpl, node, xmlKey);
    }
}
