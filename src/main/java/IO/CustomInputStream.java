/*
 * Serves a classpath resource as a byte stream by loading it fully into memory at construction,
 * then handing out bytes from that array. The private read() moves pos through buff and yields -2
 * at the end, and the public read, skip and available methods all work off the same pos and size
 * pair. A missing resource leaves both at -1, so reads report end of stream at once.
 */
package IO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

class CustomInputStream
{
    InputStream    In;
    byte buff[];
    /**
     * pos indexes the next byte in buff and size is buff's length; both stay -1 until a resource
     * is loaded.
     */
    int pos = -1;
    int size = -1;
    
    public CustomInputStream( String FileName )	throws IOException
    {
        OpenFile(FileName);
    }
    
    
    public int read(byte b[]) throws IOException
    {
        return read(b, 0, b.length);
    }
    
    
    public int read(byte b[], int off, int len)	throws IOException 
    {
        if (b == null) 
        {
            throw new NullPointerException();
        } 
        else
        if ( off < 0 || off > b.length || len < 0 ||  (off + len) > b.length || (off + len) < 0)
        {
            throw new IndexOutOfBoundsException();
        } 
        else
        if (len == 0) 
        {
            return 0;
        }
        
        int         c = read();
        
        // -2 marks the end of the buffer
        if ( c == -2)
        {
            return -1;
        }

        b[off] = (byte) c;
        
        int i = 1;
        try
        {
            // Copies until len bytes are filled or the buffer ends: with size 10 and pos 7, a
            // request for 5 copies 3 bytes and returns 3.
            for (; i < len ; i++) 
            {
                c = read();
                if ( c == -2)
                {
                    return i;
                }
                if (b != null) 
                {
                    b[off + i] = (byte) c;
                }
            }
        }
        catch(Exception ee)
        {
            
        }
        return i;
    }
    
    
    public long skip(long n) throws IOException 
    {
        // Clamps at the end: with size 10 and pos 7, skip(5) moves pos to 10 and returns 3.
        if ( n+pos > size)
        {
            long skipped = size - pos;
            pos = size;
            return skipped;
        }
        else
        { 
            pos += n;
            return n;
        }
    }
    
    public int available() throws IOException 
    {
        // Reports the bytes left after pos.
        return size - pos;
    }
    
    public void close() throws IOException
    {
        // Setting both to -1 makes pos equal size, so later reads report end of stream and
        // available() gives 0.
        size = -1;
        pos  = -1;
        buff = null;
    }
    
    
    public synchronized void mark(int readlimit)
    {
    }
    
    public synchronized void reset() throws IOException
    {
        pos = 0;
    }
    
    public boolean markSupported() 
    {
        return false;
    }
    
    private void OpenFile( String FileName ) throws IOException 
    {
        InputStream       is;
        
        is = this.getClass().getResourceAsStream(FileName);
        if (is != null)
        {
            // The whole resource is read to its end and buffered, since available() and a single
            // read may give less than the whole.
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            byte chunk[] = new byte[1024];
            for (int n = is.read(chunk); n != -1; n = is.read(chunk))
                all.write(chunk, 0, n);
            buff = all.toByteArray();
            size = buff.length;
            is.close();
            pos = 0;
        }
        else
        {
            pos  = -1;
            size = -1;
        }
    }
    
    private int read() 
    {
        if ( pos == size)
        {
            return -2;
        }
        else
        {
            // Masking with 0xFF keeps each byte in 0..255, so it can never match the -2 end
            // marker.
            return buff[pos++] & 0xFF;
        }
    }
}
