package me.telbevia.lineterminator.score;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Lifetime counters kept in statistics.dat as a long and two ints, in that order.
 */
public class Statistics
{

    /** current play time */
    private long playTime;

    /** current games played */
    private int gamesPlayed;

    /** current total deaths */
    private int totalDeaths;

    public Statistics()
    {
    }

    public void reset()
    {
        playTime = 0;
        gamesPlayed = 0;
        totalDeaths = 0;
    }

    public void setGamesPlayed(int gamesPlayed)
    {
        this.gamesPlayed = gamesPlayed;
    }

    public void setPlayTime(long playTime)
    {
        this.playTime = playTime;
    }

    public void setTotalDeaths(int totalDeaths)
    {
        this.totalDeaths = totalDeaths;
    }

    /**
     * Returns true only if all three values were written and the stream closed. The flag is set
     * after the finally block, so a close failure also returns false.
     */
    public boolean save()
    {
        boolean success = false;

        if (Gdx.files.isLocalStorageAvailable())
        {
            FileHandle file = Gdx.files.local("statistics.dat");
            DataOutputStream dos = new DataOutputStream(file.write(false));
            try
            {
                dos.writeLong(playTime);
                dos.writeInt(gamesPlayed);
                dos.writeInt(totalDeaths);
            }
            catch (IOException e)
            {
                return success;
            }
            finally
            {
                try
                {
                    dos.close();
                }
                catch (IOException e)
                {
                    return success;
                }
            }

            success = true;
        }

        return success;
    }

    /**
     * Returns false when any read or close step fails. Values are applied only if all three are
     * non-negative; otherwise the fields keep their previous contents.
     */
    public boolean load()
    {
        boolean success = false;

        if (Gdx.files.isLocalStorageAvailable())
        {
            FileHandle file = Gdx.files.local("statistics.dat");

            if (file.exists())
            {
                DataInputStream dis = new DataInputStream(file.read());

                long inPlayTime = 0;
                int inGamesPlayed = 0;
                int inTotalDeaths = 0;

                try
                {
                    inPlayTime = dis.readLong();
                    inGamesPlayed = dis.readInt();
                    inTotalDeaths = dis.readInt();
                }
                catch (IOException e)
                {
                    return success;
                }
                finally
                {
                    try
                    {
                        dis.close();
                    }
                    catch (IOException e)
                    {
                        return success;
                    }
                }

                if (inPlayTime >= 0 && inGamesPlayed >= 0 && inTotalDeaths >= 0)
                {
                    playTime = inPlayTime;
                    gamesPlayed = inGamesPlayed;
                    totalDeaths = inTotalDeaths;
                    success = true;
                }
            }
        }

        return success;
    }

    public long getPlayTime()
    {
        return playTime;
    }

    public int getGamesPlayed()
    {
        return gamesPlayed;
    }

    public int getTotalDeaths()
    {
        return totalDeaths;
    }

}
