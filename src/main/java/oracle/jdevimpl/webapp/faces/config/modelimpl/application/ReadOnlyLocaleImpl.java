/*
 * Holds one locale string from a read-only faces config and splits it on demand into language,
 * country and variant. The three getters share one lazy parse: whichever is called first fills all
 * three fields. Parsing leaves every field non-null (an empty string at worst), so later calls
 * skip it. Setters throw UnsupportedOperationException, and a static helper does the reverse by
 * joining the parts with underscores.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.jdeveloper.faces.model.application.Locale;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyIDHolderImpl;

/**
 * ReadOnlyLocaleImpl provides read-only access to a text-valued
 * locale element of a faces config file.
 */
public class ReadOnlyLocaleImpl
    extends ReadOnlyIDHolderImpl
    implements Locale

{

    public ReadOnlyLocaleImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, String locale)
    {
        super(facesConfigImpl);
        _locale = locale;
    }

    public String getLocale()
    {

        return _locale;
    }

    public void setLocale(String locale)
    {
        throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
    }


    public String getLanguage()
    {
        if (_language == null)
          _parseLocale();
        return _language;
    }

    public void setLanguage(String language)
    {
        throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
    }

    public String getCountry()
    {
        if (_country == null)
          _parseLocale();
        return _country;
    }

    public void setCountry(String country)
    {
        throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
    }



    public String getVariant()
    {
        if (_variant == null)
          _parseLocale();
        return _variant;
    }
    public void setVariant(String variant)
    {
        throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
    }


    private void _parseLocale() {

      // Resetting to empty strings first means a blank or separator-only value still leaves
      // non-null fields, so the getters never parse twice.
      _language = "";
      _country = "";
      _variant = "";


      String value = getLocale();
      if (!isEmpty(value))
      {
        // A dash anywhere wins over underscores: "en-GB" splits on "-" into language "en" and
        // country "GB", while "en_US_x" splits on "_" into "en", "US" and variant "x".
        String  separator = (value.indexOf(ReadOnlyLocaleImpl._DASH) != -1) ? 
                            ReadOnlyLocaleImpl._DASH : 
                            ReadOnlyLocaleImpl._UNDERSCORE;

        String[] tokens = value.split(separator);
        
        // split never returns null, but it drops trailing empty strings, so a value made only of
        // separators, such as "__", yields zero tokens and all three fields stay empty.
        if (tokens == null || tokens.length == 0)
        {
          return;
        }
        _language = tokens[0];
        // Missing parts stay empty, and tokens past the third are ignored, so "en_US_x_y" still
        // gives variant "x".
        if (tokens.length > 1)
        {
          _country = tokens[1];
          if (tokens.length > 2)
          {
            _variant = tokens[2];
          }
        }
      }


    }

   /**
     * Builds a locale String given the language, country and variant.
     * The syntax of the String must match that of {@link java.util.Locale},
     * that is: &lt;language&gt;_&lt;country&gt;_&lt;variant&gt;.
     */
    static String __getLocaleString(final String lang, 
                                    final String country, 
                                    final String variant)
    {
        // countryBlank tracks the country and variantBlank the variant. A variant without a country
        // throws, for example ("en", "", "x").
        final boolean countryBlank = isEmpty(country);
        final boolean variantBlank = isEmpty(variant);
        if (countryBlank && !variantBlank)
            throw new IllegalArgumentException(
                    "when specifying a variant a country must also be specified");
    
        // The capacity of 8 is only a starting size and the buffer grows for longer parts. For
        // ("en", "US", "") the result is "en_US"; the variant is appended only inside the country
        // branch.
        StringBuffer b = new StringBuffer(8);
        b.append(lang);
        if (!countryBlank)
        {
            b.append(ReadOnlyLocaleImpl._UNDERSCORE);
            b.append(country);
            if (!variantBlank)
            {
                b.append(ReadOnlyLocaleImpl._UNDERSCORE);
                b.append(variant);
            }
        }
        return b.toString();
    }
    
    String _locale;
    private static final String _UNDERSCORE = "_";
    private static final String _DASH = "-";
    private String _language;
    private String _country;
    private String _variant;
}
