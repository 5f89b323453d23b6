// Stand-in for the VPN SDK's Country under its readable name (app.sdk.data.model.country.CountryEntry).
package app.sdk.data.model.country;

/**
 * A server country of the VPN; {@link #getCountry()} is its ISO code.
 */
public class CountryEntry extends h.c.d.c.f.d {

    public CountryEntry(String code) {
        super(code);
    }

    public String getCountry() {
        return code;
    }
}
