package me.telbevia.lineterminator.render;

/**
 * Keep entries in ascending width. forWidth returns the first entry that passes its check, and the
 * last entry for anything beyond all of them.
 */
public enum Resolution
{
    R420p("480p", 854),

    R720p("720p", 1280),

    R1080p("1080p", 1920);

    /** the resolution label */
    private final String label;

    /** the target resolution width */
    private int width;

    /**
     * get a good fit resolution for a width
     * @param width the target resolution
     * @param height the target resolution
     */
    public static Resolution forWidth(int width, int height)
    {
        Resolution resolution;

        for (int i = 0; i < values().length; i++)
        {
            resolution = values()[i];

            if (resolution.width >= height)
            {
                return resolution;
            }
        }

        resolution = values()[values().length - 1];

        return resolution;
    }

    /** 
     * constructor
     * @param label the user-friendly label
     * @param width the target width
     */
    private Resolution(String label, int width)
    {
        this.label = label;
        this.width = width;
    }

    /** @return the resolution label */
    public String getLabel()
    {
        return label;
    }

    /** @return the resolution target width */
    public int getWidth()
    {
        return width;
    }
}
