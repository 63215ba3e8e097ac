package brand;

/**
 * The brand the app is built for, read from its resources (app/di/AppDependencies builds it).
 */
public interface BrandResources {
    String brandCode();

    String getName();

    String appId();

    String countryCode();

    String appLegalName();

    int brandId();

    int platformId();

    int siteId();

    /** Youngest member age the brand accepts (birthdate check, search bounds). */
    int minAge();

    int maxAge();

    String getBrandName();

    String getSiteCountry();

    String getClientId();
}
