/*
 * Holds one place's ten text fields, set once by the constructor and read through getters. Being
 * Serializable lets a place travel as an Intent extra, which is how MapsActivity receives it under
 * "location_class".
 */
package DAO;

import java.io.Serializable;

/**
 * One place of the guide, as stored in a row of AppConstants.TBL_INFORMATION.
 */
public class CityLocation implements Serializable {
    /**
     * Coordinates are kept as text; MapsActivity turns them into numbers with Double.parseDouble.
     */
    private final String id, name, image, category, latitude, longitude, contactno, description, address, location;

    /**
     * Parameter order matches DAO_2.COLUMNS, so cursor indexes 0 to 9 map straight onto it.
     */
    public CityLocation(String id, String name, String image, String category, String latitude, String longitude,
                        String contactno, String description, String address, String location) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.category = category;
        this.latitude = latitude;
        this.longitude = longitude;
        this.contactno = contactno;
        this.description = description;
        this.address = address;
        this.location = location;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    public String getImage() { return image; }

    public String getCategory() { return category; }

    public String getLatitude() { return latitude; }

    public String getLongitude() { return longitude; }

    public String getContactno() { return contactno; }

    public String getDescription() { return description; }

    public String getAddress() { return address; }

    public String getLocation() { return location; }
}
