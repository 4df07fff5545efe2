/*
 * Loads all city locations from a DAO_2 instance once, when the adapter is built, and serves them
 * in two shapes: parallel lists that each hold one field per location, and single fields looked up
 * by position. Each list getter walks the cached list in order, so index i in every returned list
 * refers to the same location, and a caller can pair names, images and coordinates by index. No
 * method here calls the DAO again after construction.
 */
package DAO;

import java.util.ArrayList;

public class DataModelAdapter
{
    /**
     * Field initializers run in declaration order, so this must stay above the list field, whose
     * initializer calls it.
     */
    DAO_2 daoObject = new DAO_2();

    /**
     * Every getter reads this one list; final fixes only the reference, not the list's contents.
     */
    private final ArrayList<CityLocation> cityLocationArrayList = daoObject.getAllLocations();

    public ArrayList<String> getIds()
    {
        final ArrayList<String> ids = new ArrayList<>();

        // Builds a new list on each call. Two calls give equal but separate lists, and adding to
        // the result does not change the cache.
        for(int i = 0; i < cityLocationArrayList.size(); i++)
        {
            ids.add(cityLocationArrayList.get(i).getId());
        }

        return ids;
    }

    public ArrayList<String> getNames()
    {
        final ArrayList<String> names = new ArrayList<>();

        for(int i = 0; i < cityLocationArrayList.size(); i++)
        {
            names.add(cityLocationArrayList.get(i).getName());
        }

        return names;
    }

    public ArrayList<String> getImages()
    {
        final ArrayList<String> images = new ArrayList<>();

        for(int i = 0; i < cityLocationArrayList.size(); i++)
        {
            images.add(cityLocationArrayList.get(i).getImage());
        }

        return images;
    }

    public ArrayList<String> getCategorys()
    {
        final ArrayList<String> categories = new ArrayList<>();

        for(int i = 0; i < cityLocationArrayList.size(); i++)
        {
            categories.add(cityLocationArrayList.get(i).getCategory());
        }

        return categories;
    }

    public ArrayList<String> getLatitudes()
    {
        final ArrayList<String> latitudes = new ArrayList<>();

        for(int i = 0; i < cityLocationArrayList.size(); i++)
        {
            latitudes.add(cityLocationArrayList.get(i).getLatitude());
        }

        return latitudes;
    }

    public ArrayList<String> getLongitudes()
    {
        final ArrayList<String> longitudes = new ArrayList<>();

        for(int i = 0; i < cityLocationArrayList.size(); i++)
        {
            longitudes.add(cityLocationArrayList.get(i).getLongitude());
        }

        return longitudes;
    }

    public ArrayList<String> getContactNumbers()
    {
        final ArrayList<String> contactNumbers = new ArrayList<>();

        for(int i = 0; i < cityLocationArrayList.size(); i++)
        {
            contactNumbers.add(cityLocationArrayList.get(i).getContactno());
        }

        return contactNumbers;
    }

    public ArrayList<String> getDescriptions()
    {
        final ArrayList<String> descriptions = new ArrayList<>();

        for(int i = 0; i < cityLocationArrayList.size(); i++)
        {
            descriptions.add(cityLocationArrayList.get(i).getDescription());
        }

        return descriptions;
    }

    /**
     * Position uses the same order as the list getters, so position 0 here matches element 0 of
     * getDescriptions(); an index outside 0 to size-1 makes get throw IndexOutOfBoundsException.
     */
    public String getDescription(final int position)
    {
        return cityLocationArrayList.get(position).getDescription();
    }

    public String getPhone(final int position)
    {
        return cityLocationArrayList.get(position).getContactno();
    }

    public String getName(final int position)
    {
        return cityLocationArrayList.get(position).getName();
    }

    public String getImage(final int position)
    {
        return cityLocationArrayList.get(position).getImage();
    }

    public String getAddress(final int position)
    {
        return cityLocationArrayList.get(position).getAddress();
    }

    public String getLocation(final int position)
    {
        return cityLocationArrayList.get(position).getLocation();
    }

    /**
     * Returns the cached list itself, so a caller that edits it changes what every other getter
     * here returns.
     */
    public ArrayList<CityLocation> getCityLocationArrayList()
    {
        return cityLocationArrayList;
    }

}
