package zenvaza;

import java.util.Vector;

/**
 * Splits a String at each whole delimiter String, the way StringTokenizer splits at single
 * characters: empty tokens are skipped, so "" gives none.
 */
public class StringDelimiter
{
    private Vector tokens = new Vector();
    private int next;

    public StringDelimiter(String str, String delimiter)
    {
        int start = 0;

        while (start < str.length()) {
            int end = str.indexOf(delimiter, start);
            if (end == -1)
                end = str.length();
            if (end > start)
                tokens.addElement(str.substring(start, end));
            start = end + delimiter.length();
        }
    }

    /**
     * Returns how many tokens nextToken has still to give.
     */
    public int countTokens()
    {
        return tokens.size() - next;
    }

    public String nextToken()
    {
        return (String)tokens.elementAt(next++);
    }
}
