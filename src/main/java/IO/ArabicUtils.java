package IO;

/**
 * Gives Arabic letters their joined presentation forms, for phones whose fonts do not join Arabic.
 */
public class ArabicUtils
{
    // The isolated form of each letter from U+0621 to U+064A, 0 where it has none; the final,
    // initial and medial forms follow it at +1, +2 and +3.
    private static final String ISOLATED =
        "\uFE80\uFE81\uFE83\uFE85\uFE87\uFE89\uFE8D\uFE8F\uFE93\uFE95\uFE99\uFE9D\uFEA1\uFEA5"
      + "\uFEA9\uFEAB\uFEAD\uFEAF\uFEB1\uFEB5\uFEB9\uFEBD\uFEC1\uFEC5\uFEC9\uFECD\u0000\u0000"
      + "\u0000\u0000\u0000\u0000\uFED1\uFED5\uFED9\uFEDD\uFEE1\uFEE5\uFEE9\uFEED\uFEEF\uFEF1";
    // Letters that join only the letter before them
    private static final String RIGHT_JOINING = "\u0621\u0622\u0623\u0624\u0625\u0627\u0629\u062F\u0630\u0631\u0632\u0648\u0649";
    private static final char TATWEEL = '\u0640';

    public static String ArabicString( String Line )
    {
        StringBuffer Joined = new StringBuffer(Line.length());
        for (int i = 0; i < Line.length(); i++)
        {
            char c = Line.charAt(i);
            int form = isolated(c);
            if (form == 0)
            {
                Joined.append(c);
                continue;
            }
            boolean before = joinsPrevious(c) && joinsNext(neighbour(Line, i, -1));
            boolean after = joinsNext(c) && joinsPrevious(neighbour(Line, i, 1));
            if (before && after)
                form += 3;
            else if (after)
                form += 2;
            else if (before)
                form += 1;
            Joined.append((char) form);
        }
        return Joined.toString();
    }

    private static int isolated( char c )
    {
        if (c < '\u0621' || c > '\u064A')
            return 0;
        return ISOLATED.charAt(c - '\u0621');
    }

    private static boolean joinsNext( char c )
    {
        return c == TATWEEL || (isolated(c) != 0 && RIGHT_JOINING.indexOf(c) == -1);
    }

    private static boolean joinsPrevious( char c )
    {
        return c == TATWEEL || (isolated(c) != 0 && c != '\u0621');
    }

    // The next letter in the given direction; the vowel marks between letters do not break a join
    private static char neighbour( String Line, int i, int step )
    {
        for (i += step; i >= 0 && i < Line.length(); i += step)
        {
            char c = Line.charAt(i);
            if (c < '\u064B' || c > '\u0652')
                return c;
        }
        return ' ';
    }
}
