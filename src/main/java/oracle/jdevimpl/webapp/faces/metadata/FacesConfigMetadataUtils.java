/*
 * Reads property metadata directly from the DOM of extension nodes, bypassing the caches and
 * mappers of FacesConfigMetadata. getProperty resolves an attribute key to a Property through the
 * tag mapper and the component type. The findMetadataValue overloads then scan that property's
 * property-metadata children for a named element, and getAttributeValues splits that element's
 * text into tokens. stripExtraSpace tidies description text.
 */
package oracle.jdevimpl.webapp.faces.metadata;

import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.base.Extension;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.property.Property;

import org.w3c.dom.Node;

public class FacesConfigMetadataUtils
{
    public static Property getProperty(FacesConfig      config,
                                       FacesJspTagMapper tagMapper,
                                       XmlKey           key)
    {
        // Only attribute keys qualify: the element's QName yields an element key, then the
        // component type, then the component, then the property named by the attribute's local
        // name; a null at any step returns null.
        if (key == null || key.getNodeType() != Node.ATTRIBUTE_NODE)
            return null;

        QualifiedName tagName = key.getElementQName();
        if (tagName != null)
        {
            XmlKey tagKey = ImmutableXmlKey.createElementKey(tagName);
            String componentType = tagMapper.getComponentType(tagKey);
            if (componentType != null)
            {
                Component comp = config.getComponentByType(componentType);
                if (comp != null)
                {
                    return comp.getPropertyByName(key.getLocalName());
                }
            }
        }

        return null;
    }


    public static String getAttributeValueProviderName(Property property)
    {
        if (property == null)
            return null;

        return findMetadataValue(property, "attribute-value-provider");
    }


    public static String[] getAttributeValues(Property property)
    {
        if (property == null)
            return null;

        // An absent or empty attribute-values entry falls back to the property-values entry.
        String value = findMetadataValue(property, "attribute-values");

        // for backwards compatibility, check for property-values
        if (value == null || value.length() == 0)
            value = findMetadataValue(property,"property-values");

        // Trimming first keeps edge spaces from producing empty tokens, e.g. " left right " gives
        // ["left", "right"]; the split pattern is a single space, so "a  b" still yields an empty
        // middle token.
        return (value == null) ? null : value.trim().split(" ");
    }


    public static final String findMetadataValue(Property property, String metadataName)
    {
        if (property == null)
            return null;

        List extensions = property.getPropertyExtensions();
        return findMetadataValue(extensions, _PROPERTY_METADATA, metadataName);
    }


    public static final String findMetadataValue(List    extensions,
                                                 String  metadataType,
                                                 String  metadataName)
    {
        if (extensions == null)
            return null;

        // Extensions are scanned in list order, each along its chain of sibling nodes, and the
        // first matching item wins; only direct children of the metadata element are checked, and
        // names are compared by local name alone, ignoring namespace.
        for (Iterator iter = extensions.iterator(); iter.hasNext();)
        {
            Extension ext = (Extension)iter.next();
            Object extObject = ext.getExtension();
            if (extObject instanceof Node)
            {
                Node extNode = (Node)extObject;
                while (extNode != null)
                {
                    if (extNode.getNodeType() == Node.ELEMENT_NODE)
                    {
                        if (metadataType.equals(extNode.getLocalName()))
                        {
                            Node metadataItem = extNode.getFirstChild();
                            while (metadataItem != null)
                            {
                                if (   metadataItem.getNodeType() == Node.ELEMENT_NODE
                                        && metadataName.equals(metadataItem.getLocalName()))
                                {
                                    return DomUtils.getTextNodeValue(metadataItem);
                                }
                                metadataItem = metadataItem.getNextSibling();
                            }
                        }
                    }
                    extNode = extNode.getNextSibling();
                }
            }
        }

        return null;
    }

    // Thread-safe method to strip away extra white space characters
    public static final String stripExtraSpace(String original)
    {
        final String PSTART = "<p>";
        final String PEND = "</p>";

        // 1st step - remove leading & trailing white space
        String result = original.trim();

        // Second step - find the end paragraph
        int pt = result.indexOf(PEND);
        // Only the first closing paragraph tag is removed along with the opening one, e.g.
        // "<p>Hello</p> world" becomes "Hello world" and "<p>a</p><p>b</p>" becomes "a<p>b</p>".
        // Because the text starts with the opening tag, the closing tag is found at index 3 or
        // later, so the substring bounds stay valid.
        if (result.startsWith(PSTART) && pt != -1)
        {
            // Ok, starts with <p> and contains </p>
            result = result.substring(PSTART.length(), pt) + result.substring(pt+PEND.length());

            // This will *ONLY* have the effect of removing leading white space.
            result = stripWhiteSpace(result);
        }

        // Text not wrapped in a leading paragraph comes back only trimmed.
        return result;
    }

    // Strips leading spaces and newlines from the beginning of a string
    private static final String stripWhiteSpace(String text)
    {
        int i;
        for (i = 0; i < text.length()
                && (text.charAt(i) == ' ' || text.charAt(i) == '\n');
             i++)
        {/*empty*/}

        // Only spaces and newlines count, so "\n  text" becomes "text" but a leading tab or
        // carriage return stops the scan.
        return (i > 0) ? text.substring(i) : text;
    }

    // Constants describing the top-level tags
    private static final String _PROPERTY_METADATA = "property-metadata";

    private static final String _SEPARATOR = " ";


    // Ensures nobody can instantiate this
    private FacesConfigMetadataUtils()
    {
        // Nothing to do - I exist only to provide static methods
    }
}
