/*
 * Holds three running totals (play time, moves made, lines terminated) set by callers and stores
 * them in one local file as a long then two ints, 16 bytes. save overwrites the file; load reads
 * into locals and replaces the fields only when the whole read succeeds with no negative value.
 */
package me.telbevia.lineterminator.score;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Statistics
{

    /** current play time */
    private long playTime;

    /** current moves made */
    private int movesMade;

    /** current lines terminated */
    private int linesTerminated;

    public Statistics()
    {
    }

    /**
     * Clears memory only; the file keeps the old totals until the next save.
     */
    public void reset()
    {
        playTime = 0;
        movesMade = 0;
        linesTerminated = 0;
    }

    public void setMovesMade(int movesMade)
    {
        this.movesMade = movesMade;
    }

    public void setPlayTime(long playTime)
    {
        this.playTime = playTime;
    }

    public void setLinesTerminated(int linesTerminated)
    {
        this.linesTerminated = linesTerminated;
    }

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
                dos.writeInt(movesMade);
                dos.writeInt(linesTerminated);
            }
            catch (IOException e)
            {
                // Returning here still runs the finally block, so the stream is closed before
                // false is returned.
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

            // Only reached when both the writes and the close succeeded.
            success = true;
        }

        return success;
    }

    public boolean load()
    {
        boolean success = false;

        if (Gdx.files.isLocalStorageAvailable())
        {
            FileHandle file = Gdx.files.local("statistics.dat");

            if (file.exists())
            {
                DataInputStream dis = new DataInputStream(file.read());

                // Values land in locals first, so a short or unreadable file leaves the current
                // totals unchanged.
                long inPlayTime = 0;
                int inMovesMade = 0;
                int inLinesTerminated = 0;

                try
                {
                    inPlayTime = dis.readLong();
                    inMovesMade = dis.readInt();
                    inLinesTerminated = dis.readInt();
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

                // Any negative value rejects the whole file; a stored moves count of -1, for
                // example, keeps all three previous totals and returns false.
                if (inPlayTime >= 0 && inMovesMade >= 0 && inLinesTerminated >= 0)
                {
                    playTime = inPlayTime;
                    movesMade = inMovesMade;
                    linesTerminated = inLinesTerminated;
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

    public int getMovesMade()
    {
        return movesMade;
    }

    public int getLinesTerminated()
    {
        return linesTerminated;
    }

}
