package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.application.Locale;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;

import org.w3c.dom.Node;

/**
 * LocaleImpl provides access to the raw data of a text-valued default-locale
 * or supported-locale element in the XML of a faces config file.
 */
public class LocaleImpl
    extends IDHolderImpl
    implements Locale
{

    public LocaleImpl(AbstractFacesConfigImpl facesConfigImpl,
                      Node               node,
                      XmlKey             xmlKey)
    {
        super(facesConfigImpl, node, xmlKey );
    }

    public String getLocale()
    {
        return getTextNodeValue();
    }

    public void setLocale(String locale)
    {
        setTextNodeValue(locale);
    }

    /**
     * The parts are parsed from the element text on every call, so they follow edits made to the
     * DOM by other means.
     */
    public String getLanguage()
    {
        return _parseLocale()[0];
    }

    /**
     * Each part setter rebuilds the whole locale text from the new part and the two current ones,
     * always joined with underscores.
     */
    public void setLanguage(String language)
    {
        setLocale(ReadOnlyLocaleImpl.__getLocaleString(language, getCountry(), getVariant()));
    }

    public String getCountry()
    {
        return _parseLocale()[1];
    }

    public void setCountry(String country)
    {
        setLocale(ReadOnlyLocaleImpl.__getLocaleString(getLanguage(), country, getVariant()));
    }

    public String getVariant()
    {
        return _parseLocale()[2];
    }

    public void setVariant(String variant)
    {
        setLocale(ReadOnlyLocaleImpl.__getLocaleString(getLanguage(), getCountry(), variant));
    }

    /**
     * Splits the locale text as ReadOnlyLocaleImpl does: on dashes if there is any dash, else on
     * underscores. Missing parts are empty strings, never null.
     */
    private String[] _parseLocale()
    {
        String[] parts = { "", "", "" };

        String value = getLocale();
        if (!isEmpty(value))
        {
            String separator = (value.indexOf(_DASH) != -1) ? _DASH : _UNDERSCORE;

            String[] tokens = value.split(separator);
            for (int i = 0; i < tokens.length && i < parts.length; i++)
            {
                parts[i] = tokens[i];
            }
        }
        return parts;
    }

    private static final String _UNDERSCORE = "_";
    private static final String _DASH = "-";
}
