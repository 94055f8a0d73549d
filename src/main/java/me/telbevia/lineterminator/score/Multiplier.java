package me.telbevia.lineterminator.score;

/**
 * Tiers must stay in ascending threshold order with X1 at 0. forPoints and the decay in ScoreRun
 * depend on both.
 */
public enum Multiplier
{
    X1(1, "x1", 0, 20),

    X2(2, "x2", 2, 16),

    X5(5, "x5", 4, 10),

    X10(10, "x10", 8, 6),

    X20(20, "x20", 16, 4);

    /** the multiplier factor */
    private final int factor;

    /** the multiplier label */
    private final String label;

    /** the point quantity needed to reach this multiplier */
    private final int threshold;

    /** how long the multiplier lasts */
    private final float duration;

    /**
     * get a relevant multiplier for some points
     * @param points to base multiplier off of
     */
    public static Multiplier forPoints(int points)
    {
        // Returns the tier just below the first threshold above points. E.g. 5 points: X10 (8) is
        // the first above, so X5. 16 or more gives X20. Negative points would index -1 and throw.
        for (int i = 0; i < values().length; i++)
        {
            if (points < values()[i].getThreshold())
            {
                return values()[values()[i].ordinal() - 1];
            }
        }

        return values()[values().length - 1];
    }

    private Multiplier(int factor, String label, int threshold, float duration)
    {
        this.factor = factor;
        this.label = label;
        this.threshold = threshold;
        this.duration = duration;
    }

    /**
     * gets number of points required to get to next multiplier
     * @return the own threshold if no next exists
     */
    public int pointsToNext()
    {
        // For the last tier this is its own threshold, e.g. 16 for X20, which keeps the decay
        // fraction in ScoreRun finite.
        return hasNext() ? next().threshold - threshold : threshold;
    }
    
    /**
     * gets the next highest multiplier
     * @return null if no next exists
     */
    public Multiplier next()
    {
        return hasNext() ? values()[ordinal() + 1] : null;
    }
    
    /**
     * gets the next lowest multiplier
     * @return null if no previous exists
     */
    public Multiplier previous()
    {
        return hasPrevious() ? values()[ordinal() - 1] : null; 
    }
    
    /** @return true if there is another multiplier in the series */
    public boolean hasNext()
    {
        return ordinal() < values().length - 1;
    }
    
    /** @return true if there is a previous multiplier in the series */
    public boolean hasPrevious()
    {
        return ordinal() > 0;
    }

    /** @return the multiplier factor */
    public int getFactor()
    {
        return factor;
    }

    /** @return the multiplier label */
    public String getLabel()
    {
        return label;
    }

    /** @return the multiplier points threshold */
    public int getThreshold()
    {
        return threshold;
    }

    /** @return the duration */
    public float getDuration()
    {
        return duration;
    }
}
