package me.telbevia.lineterminator.score;

import com.badlogic.gdx.utils.TimeUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Tracks one play session: score, the hit log, and a multiplier driven by points that decays over
 * time. isCorrupt checks the log against the running totals.
 */
public class ScoreRun
{

    /** the total number of points scored */
    private int score;

    /** the number of drop events */
    private int hitCount;

    /** the total length of all drops */
    private int totalCount;

    /** the time our score run started */
    private long startTime;

    /** the time our score run was paused */
    private long pauseTime;

    /** the total time spent gaming since last reset */
    private long totalTime;

    /** timer for multiplier */
    private float multiplierTimer;

    /** the points leading up to the current multiplier */
    private int points;

    /** the most points ever reached */
    private int maxPoints;

    /** all entries in order from first to last */
    private Vector entries;

    public ScoreRun()
    {
        entries = new Vector();
        reset();
    }

    public void reset()
    {
        score = 0;
        hitCount = 0;
        totalCount = 0;
        startTime = TimeUtils.millis();
        totalTime = 0;
        multiplierTimer = 0;
        points = 0;
        maxPoints = points;
        entries.clear();
    }

    /**
     * When multiplierTimer runs out, the multiplier drops one tier and keeps the relative progress
     * inside it. E.g. 6 points at X5 (4 to 8) is halfway, so points become 3 at X2 (2 to 4) and
     * the timer becomes 16. At X1, points reset to 0 instead.
     */
    public void update(float delta)
    {
        Multiplier prevMultiplier = getMultiplier();

        multiplierTimer -= delta;

        if (multiplierTimer <= 0)
        {
            if (prevMultiplier.ordinal() > 0)
            {
                Multiplier lowerMultiplier = prevMultiplier.previous();

                float amount = (points - prevMultiplier.getThreshold()) / (float) prevMultiplier.pointsToNext();
                float threshold = lowerMultiplier.getThreshold();
                float max = lowerMultiplier.pointsToNext();
                points = Math.min((int) (threshold + amount * max), prevMultiplier.getThreshold() - 1);

                multiplierTimer = lowerMultiplier.getDuration();
            }
            else
            {
                multiplierTimer = 0;
                points = 0;
            }
        }

        totalTime = TimeUtils.millis() - startTime;
    }

    /**
     * The entry records the multiplier in effect before this hit's count is added. A count of 0 is
     * still logged and counted in hitCount, but it adds no points and leaves the timer running.
     */
    public void addHit(int length, int count)
    {
        hitCount++;
        totalCount += count;

        Multiplier multiplier = getMultiplier();

        ComboEntry entry = new ComboEntry(multiplier, length, count);

        entries.addElement(entry);

        if (count != 0)
        {
            score += entry.getPoints();
            points += count;

            if (points > maxPoints)
            {
                maxPoints = points;
            }

            // The timer restarts with the tier reached after the new points, so climbing a tier
            // gives that tier's duration.
            multiplierTimer = getMultiplier().getDuration();
        }
    }

    /**
     * Field order must match write. totalCount is summed from the entries; points and the timer
     * are not stored, so they keep their current values.
     */
    public void read(DataInputStream dis) throws IOException
    {
        score = dis.readInt();
        hitCount = dis.readInt();
        maxPoints = dis.readInt();
        totalTime = dis.readLong();

        int count = dis.readInt();

        entries.clear();
        totalCount = 0;

        for (int i = 0; i < count; i++)
        {
            entries.add(new ComboEntry(dis));
            totalCount += ((ComboEntry) entries.lastElement()).count;
        }
    }

    public void write(DataOutputStream dos) throws IOException
    {
        dos.writeInt(score);
        dos.writeInt(hitCount);
        dos.writeInt(maxPoints);
        dos.writeLong(totalTime);

        dos.writeInt(entries.size());

        for (int i = 0; i < entries.size(); i++)
        {
            ((ComboEntry) entries.get(i)).write(dos);
        }
    }

    public void pause()
    {
        pauseTime = TimeUtils.millis();
    }

    public void resume()
    {
        // Moves the start forward by the paused span, so totalTime leaves out the pause. pause
        // must be called first to set pauseTime.
        startTime = TimeUtils.millis() - pauseTime + startTime;
        totalTime = TimeUtils.millis() - startTime;
    }

    public Multiplier getMultiplier()
    {
        return Multiplier.forPoints(points);
    }

    /**
     * Flags a log where an entry is more than one tier above the one before it (drops of any size
     * pass). Also flags a log whose entry sums disagree with score, hitCount or totalCount. An
     * empty log passes only if all three are zero.
     */
    public boolean isCorrupt()
    {
        boolean corr = false;
        int count = 0;
        int pointsAct = 0;

        for (int i = 0; i < entries.size(); i++)
        {
            if (i != 0)
            {
                if (((ComboEntry) entries.get(i)).multiplier.ordinal() - ((ComboEntry) entries.get(i - 1)).multiplier.ordinal() > 1)
                {
                    corr = true;
                    break;
                }
            }

            pointsAct += ((ComboEntry) entries.get(i)).getPoints();
            count += ((ComboEntry) entries.get(i)).count;
        }

        if (pointsAct != score || hitCount != entries.size() || totalCount != count)
        {
            corr = true;
        }

        return corr;
    }

    public int getScore()
    {
        return score;
    }

    public int getHitCount()
    {
        return hitCount;
    }

    public int getTotalCount()
    {
        return totalCount;
    }

    public long getTotalTime()
    {
        return totalTime;
    }

    public float getMultiplierTimer()
    {
        return multiplierTimer;
    }

    public int getPoints()
    {
        return points;
    }

    public int getMaxPoints()
    {
        return maxPoints;
    }

}
