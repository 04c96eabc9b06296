/*
 * Exposes a locale-config element's default locale and supported-locale list as fixed, read-only
 * data. The default locale is set once by the constructor. Every setter and both createLocale
 * overloads throw UnsupportedOperationException, so nothing can be changed or created through this
 * object. The supported-locale list is built lazily on the first request and reused after that.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import java.util.List;

import oracle.jdeveloper.faces.model.application.Locale;
import oracle.jdeveloper.faces.model.application.LocaleConfig;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyIDHolderImpl;

/**
 * ReadOnlyLocaleConfigImpl provides read-only access to the
 * application/locale-config element of a faces config file.
 */
public class ReadOnlyLocaleConfigImpl
    extends ReadOnlyIDHolderImpl
    implements LocaleConfig
{
    /**
     * Constructor for instantiating ReadOnlyLocaleConfigImpl.
     */
    public ReadOnlyLocaleConfigImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, Locale defaultLocale)
    {
        super(facesConfigImpl);
        _defaultLocale = defaultLocale;
    }

    public Locale getDefaultLocale()
    {

        return _defaultLocale;
    }

    public void setDefaultLocale(Locale locale)
    {

        throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
    }


    /**
     * Both creation overloads throw before looking at their arguments, so no Locale is ever built
     * here.
     */
    public Locale createLocale(String locale)
    {

        throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
    }

    public Locale createLocale(String language, 
                               String country, 
                               String variant)
    {
        throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
    }

    /**
     * Returns list of the &lt;locale&gt; elements.
     */

    public List getSupportedLocales()
    {

        // createList runs only on the first call; later calls return the same cached list object
        // instead of building a new one.
        if (_list == null)
          _list = createList();
        return _list;
    }

    private Locale _defaultLocale;
    private List _list;

}
