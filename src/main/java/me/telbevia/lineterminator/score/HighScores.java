/*
 * Keeps three top-five tables of ScoreRun objects, ranked by score, hit count and max points, and
 * stores them in one local file. The constructor fills every slot with a fresh run so comparisons
 * never meet null. insertRun places one run into each table independently, so the same object can
 * sit in up to three arrays. save writes all fifteen runs and load reads them back into the
 * existing objects in the same order.
 */
package me.telbevia.lineterminator.score;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class HighScores
{

    /** our top 5 scores */
    public ScoreRun[] topScores;

    /** our top 5 hit chains */
    public ScoreRun[] topHits;

    /** our top 5 point runs */
    public ScoreRun[] topPoints;

    public HighScores()
    {
        topScores = new ScoreRun[5];
        topHits = new ScoreRun[5];
        topPoints = new ScoreRun[5];

        for (int i = 0; i < topScores.length; i++)
        {
            topScores[i] = new ScoreRun();
        }

        for (int i = 0; i < topHits.length; i++)
        {
            topHits[i] = new ScoreRun();
        }

        for (int i = 0; i < topPoints.length; i++)
        {
            topPoints[i] = new ScoreRun();
        }
    }

    public void reset()
    {
        for (int i = 0; i < topScores.length; i++)
        {
            topScores[i].reset();
        }

        for (int i = 0; i < topHits.length; i++)
        {
            topHits[i].reset();
        }

        for (int i = 0; i < topPoints.length; i++)
        {
            topPoints[i].reset();
        }
    }

    public boolean insertRun(ScoreRun run)
    {
        boolean success = false;
        int i = 0;
        int j = 0;
        int k = 0;

        /* scores */
        for (i = 0; i < 5; i++)
        {
            // Finds the first slot whose value the run matches or beats, so on a tie the new run
            // ranks above the older one; i stays 5 when it beats none.
            if (run.getScore() >= topScores[i].getScore())
            {
                break;
            }
        }

        if (i < 5)
        {
            // Shifts slots i through 3 down one place from the bottom up, so the old fifth entry
            // drops out. Example: scores 50,40,30,20,10 with a run of 35 give i = 2 and the table
            // 50,40,35,30,20.
            for (int m = 3; m >= i; m--)
            {
                topScores[m + 1] = topScores[m];
            }

            topScores[i] = run;
        }

        /* hits */
        for (j = 0; j < 5; j++)
        {
            if (run.getHitCount() >= topHits[j].getHitCount())
            {
                break;
            }
        }

        if (j < 5)
        {
            for (int m = 3; m >= j; m--)
            {
                topHits[m + 1] = topHits[m];
            }

            topHits[j] = run;
        }

        /* points */
        for (k = 0; k < 5; k++)
        {
            if (run.getMaxPoints() >= topPoints[k].getMaxPoints())
            {
                break;
            }
        }

        if (k < 5)
        {
            for (int m = 3; m >= k; m--)
            {
                topPoints[m + 1] = topPoints[m];
            }

            topPoints[k] = run;
        }

        /* return true on any new longest */
        if (i == 0 || j == 0 || k == 0)
        {
            // True when the run took first place in at least one table, including a tie with the
            // old leader.
            success = true;
        }

        return success;
    }

    public boolean save()
    {
        boolean success = false;

        if (Gdx.files.isLocalStorageAvailable())
        {
            // write(false) replaces any earlier file; the order scores, hits, points must match
            // load.
            FileHandle file = Gdx.files.local("high_scores.dat");
            DataOutputStream dos = new DataOutputStream(file.write(false));
            try
            {
                for (int i = 0; i < topScores.length; i++)
                {
                    topScores[i].write(dos);
                }

                for (int i = 0; i < topHits.length; i++)
                {
                    topHits[i].write(dos);
                }

                for (int i = 0; i < topPoints.length; i++)
                {
                    topPoints[i].write(dos);
                }

                // Reached only when every write succeeded; an exception skips it, and a failed
                // close returns false even after good writes.
                success = true;
            }
            catch (IOException e)
            {
            }
            finally
            {
                try
                {
                    dos.close();
                }
                catch (IOException e)
                {
                    return false;
                }
            }
        }

        return success;
    }

    public boolean load()
    {
        boolean success = false;

        if (Gdx.files.isLocalStorageAvailable())
        {
            FileHandle file = Gdx.files.local("high_scores.dat");

            if (file.exists())
            {
                // Runs are read into the current objects in place, so a failure part-way leaves
                // those already read updated while load returns false.
                DataInputStream dis = new DataInputStream(file.read());
                try
                {
                    for (int i = 0; i < topScores.length; i++)
                    {
                        topScores[i].read(dis);
                    }

                    for (int i = 0; i < topHits.length; i++)
                    {
                        topHits[i].read(dis);
                    }

                    for (int i = 0; i < topPoints.length; i++)
                    {
                        topPoints[i].read(dis);
                    }

                    success = true;
                }
                catch (IOException e)
                {
                }
                finally
                {
                    try
                    {
                        dis.close();
                    }
                    catch (IOException e)
                    {
                        return false;
                    }
                }
            }
        }

        return success;
    }

    /**
     * Returns the live array, not a copy; changes made through it alter the table that save
     * writes.
     */
    public ScoreRun[] getTopScores()
    {
        return topScores;
    }

    public ScoreRun[] getTopHits()
    {
        return topHits;
    }

    public ScoreRun[] getTopPoints()
    {
        return topPoints;
    }

}
