package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.application.Locale;
import oracle.jdeveloper.faces.model.application.LocaleConfig;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;

import org.w3c.dom.Node;

/**
 * LocaleConfigImpl provides access to the raw data of the
 * application/locale-config element in the XML of a faces config file.
 */
public class LocaleConfigImpl
    extends IDHolderImpl
    implements LocaleConfig
{

    public LocaleConfigImpl(AbstractFacesConfigImpl facesConfigImpl,
                            Node               node,
                            XmlKey             xmlKey)
    {
        super(facesConfigImpl, node, xmlKey );
    }

    /**
     * Returns a new wrapper over the default-locale child on every call, or null when there is
     * none.
     */
    public Locale getDefaultLocale()
    {
        Node n = findNodeByName(_DEFAULT_LOCALE);
        if (n == null)
          return null;

        XmlKey xmlKey = getFacesConfigImpl().getDerivedXmlKey(getXmlKey(), QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));
        return new LocaleImpl(getFacesConfigImpl(), n, xmlKey);
    }

    /**
     * Only the locale text is copied into the default-locale child, which is created when missing.
     * A null locale, or one with empty text, removes the child.
     */
    public void setDefaultLocale(Locale locale)
    {
        setNamedChildValue(_DEFAULT_LOCALE, locale == null ? null : locale.getLocale());
    }

    /**
     * The new locale is a detached placeholder element holding the text. Adding it to
     * getSupportedLocales turns it into a supported-locale element, and passing it to
     * setDefaultLocale copies its text into default-locale.
     */
    public Locale createLocale(String locale)
    {
        Node n = createNode(DUMMY, locale);
        XmlKey xmlKey = ImmutableXmlKey.createElementKey(n.getNamespaceURI(), n.getLocalName());
        return new LocaleImpl(getFacesConfigImpl(), n, xmlKey);
    }

    /**
     * Returns list of the &lt;supported-locale&gt; elements.
     */
    public List getSupportedLocales()
    {
        if (_supportedLocales == null)
          _supportedLocales = createNameListWithDummy(_SUPPORTED_LOCALE, LocaleImpl.class, _SUPPORTED_LOCALE);
        return _supportedLocales;
    }

    private List _supportedLocales;

    private static final String _DEFAULT_LOCALE = "default-locale";
    private static final String _SUPPORTED_LOCALE = "supported-locale";
}
