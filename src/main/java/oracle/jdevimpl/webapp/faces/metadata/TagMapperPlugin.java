package oracle.jdevimpl.webapp.faces.metadata;

import oracle.bali.xml.grammar.QualifiedName;

/**
 * Provides JSP tag name mapping.
 */
public interface TagMapperPlugin
{
    /**
     * Returns the qualified JSP tag name associated with the specified variationKey.
     */
    public QualifiedName getJspTagName(Object variationKey);
}
