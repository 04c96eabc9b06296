package oracle.jdevimpl.webapp.faces.metadata;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;

/**
 * Interface used by JSF model objects to map between JSF/XML and JSP side of things.
 * <p/>
 * Sometimes there are multiple JSP tags to represent a single JSF XML tag.  In
 * such cases the getComponentType() and getRendererType() return the "variation"
 * tag that should be applied to implementations of this interface - if you have
 * multiple variations of a tag and wish to support the specifics of that tag,
 * be sure to send exactly the same one in.
 * <p/>
 */
public interface FacesTagMapper
{

    /**
     * Maps a JSF/XML XmlKey representing the attribute of a component to the component-type that pulls in that attribute.
     * (Only use the "jsp-" tags as the key!)
     * @return The component-type, null if this is not a Faces XmlKey.
     * @param key XmlKey of the component to search for.
     * @throws IllegalArgumentException if key is not for a Jsp tag.
     */
    String getComponentType(XmlKey key);

    /**
     * Maps the name of a JSP Tag associated with the given JSF component.
     * The "variation" tag name is the tag name that was entered in the jsp document.
     * @return The component-type, null if this is not a Faces XmlKey.
     * @param variationTagName Name of the jsp tag that was entered.
     * @throws IllegalArgumentException if variationTagName is null or an empty string.
     */
    String getComponentType(String variationTagName);

    /**
     * maps the jsf component-type to the java component-class.
     * @return The java component class, null if this is not a known JSF/XML component.
     * @param jsfComponentName The jsf component name to search for.
     * @throws IllegalArgumentException if jsfComponentName is null or an empty string.
     */
    String getComponentClass(String jsfComponentName);

    /**
     * Maps JSF/XML XmlKey representing a component to the name of the renderer used by the page.
     * The "variation" tag name is the tag name that was entered in the jsp document.
     * Some components do not use a renderer.  For such components a null is returned.
     * @return The renderer, null if this is a JSF XmlNode but does not use a renderer.
     * @param key XmlKey of the component to search for.
     * @throws IllegalArgumentException if key is not for a Jsp tag.
     */
    String getRendererType(XmlKey key);

    /**
     * Gets the component-family of a component mapped by the given JSP tag.
     * The "variation" tag name is the tag name that was entered in the jsp document.
     * Implementors of this method will be called no matter what key is entered, so return null if this is not
     * a Jsp tag.
     * @return The component-family, null if this is not a known JSF component.
     * @param target XmlKey identifying the node to get the component-family of.
     * @throws IllegalArgumentException if key is not for a Jsp tag.
     */
    String getComponentFamily(XmlKey target);

    /**
     * Determines if the given namespace is what the implementing class treats as a "jsp namespace".
     * Some implementations of this interface may treat multiple namespaces as the same.
     * @param namespaceUri namespace in question.
     * @return true if the given namespace is handled by this implementation of a FacesJspTagMapper.
     * @throws IllegalArgumentException if namespaceUri is null or an empty string.
     */
    boolean isFacesTagLib(String namespaceUri);

    /**
     * Gets the taglib name corresponding to the jsp tag.
     * The "variation" tag name is the tag name that was entered in the jsp document.
     * If the tag is unknown to this implementation, a null is returned.
     * @return The Qualifiedname of this tag item.
     * @param tag The jsp taglib tag for which to retrieve the metadata descriptor.
     */
    QualifiedName getTagName(Object tag);


    /**
     * Gets the taglib Qualifiedname corresponding to the jsp tag X:tagname.
     * @return The Qualifiedname of this tag item.
     * @param namespaceUri The jsp namespace of the tag to search for
     * @param tagName The jsp taglib tag  name to search for
     */
    QualifiedName getTagName(String namespaceUri, String tagName);


    /**
     * Gets a JSP ElementDef object from Jsp tag.
     * The metadata description will be "fully resolved", e.g.
     * any referenced types, extensions, generators will be included, so that the ElementDef can be
     * consumed without having to call any other MetadataProviders.
     *
     * @param tag The jsp taglib tag (JspTag) for which to retrieve the metadata descriptor.
     * @return ElementDef for the tag.
     */
    ElementDef getTagElementDef(Object tag);

    /**
     * Gets a JSP ElementDef object from the element namespace and name.
     * The metadata description will be "fully resolved", e.g.
     * any referenced types, extensions, generators will be included, so that the ElementDef can be
     * consumed without having to call any other MetadataProviders.
     *
     * @param namespaceUri identifies element namespace
     * @param name identifies element name
     * @return ElementDef for the tag.
     */
    ElementDef getTagElementDef(String namespaceUri, String name);
}
