package oracle.jdevimpl.webapp.faces.metadata;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;

/**
 * Interface used by JSF model objects to map between JSF/XML and JSP side of things.
 * <p/>
 * All methods inherited from FacesTagMapper ignore the "variation" in the tag name. If you
 * need to support variations of a tag, use those methods. However, if you do not have variations in your
 * tags, you may use these methods which do not have the "variation parameter".
 */
public interface FacesJspTagMapper
        extends FacesTagMapper
{
    /**
     * Gets the taglib name corresponding to the jsp tag.
     * If the tag is unknown to this implementation, a null is returned.
     * @return The Qualified name of this tag item.
     * @param tagObject The jsp taglib tag to search for.
     * @throws NullPointerException if tagObject is null.
     */
    @Deprecated
    QualifiedName getJspTagName(Object tagObject);


    /**
     * Gets the taglib Qualified name corresponding to the jsp tag X:tagname.
     * @return The Qualified name of this tag item.
     * @param namespaceUri The jsp namespace of the tag to search for
     * @param tagName The jsp taglib tag  name to search for
     */
    @Deprecated
    QualifiedName getJspTagName(String namespaceUri, String tagName);


    /**
     * Gets the taglib ElementDef object corresponding to the jsp tag.
     * If the tag is unknown to this implementation, a null is returned.
     *
     * The ElementDef will be fully defined. This means it will return components, fields, props, etc
     * as required to full support processing of the jsp tag.
     *
     * @return The ElementDef item, an ElementDef.UNKNOWN or null.
     * @param tagObject The jsp taglib tag to search for.
     * @throws NullPointerException if tagObject is null.
     */
    @Deprecated
    ElementDef getJspTagElementDef(Object tagObject);


    /**
     * Gets the taglib ElementDef object corresponding to the jsp tag X:tagname.
     * If the tag is unknown to this implementation, a null is returned.
     *
     * The ElementDef will be fully defined. This means it will return components, fields, props, etc
     * as required to full support processing of the jsp tag.
     *
     * @return The ElementDef item, an ElementDef.UNKNOWN or null.
     * @param namespaceUri The jsp namespace of the tag to search for
     * @param tagName The jsp taglib tag  name to search for
     */
    @Deprecated
    ElementDef getJspTagElementDef(String namespaceUri, String tagName);
}
