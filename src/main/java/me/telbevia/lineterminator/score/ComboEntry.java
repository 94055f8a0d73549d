package me.telbevia.lineterminator.score;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One logged hit, with the multiplier it was scored at.
 */
public class ComboEntry
{

    /** the multiplier in play */
    public Multiplier multiplier;

    /** the length of the chain */
    public int length;

    /** chain points */
    public int count;

    public ComboEntry(DataInputStream dis) throws IOException
    {
        read(dis);
    }

    public ComboEntry(Multiplier multiplier, int length, int count)
    {
        this.multiplier = multiplier;
        this.length = length;
        this.count = count;
    }

    public int getPoints()
    {
        // 4 is subtracted from the size of a combo to get its points value
        return count == 0 ? 0 : (length + 1 - 4) * multiplier.getFactor();
    }
    
    public void read(DataInputStream dis) throws IOException
    {
        // The tier is stored by ordinal, so reordering Multiplier changes what saved data reads
        // back. An ordinal outside the enum throws ArrayIndexOutOfBoundsException.
        multiplier = Multiplier.values()[dis.readInt()];
        length = dis.readInt();
        count = dis.readInt();
    }
    
    public void write(DataOutputStream dos) throws IOException
    {
        dos.writeInt(multiplier.ordinal());
        dos.writeInt(length);
        dos.writeInt(count);
    }
    
}
