/*
 * Stands in for the Bukkit API: turns colour codes written with another character, such as
 * "&a", into the section-sign codes a client shows as colours.
 */
package org.bukkit;

public final class ChatColor
{
    private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate)
    {
        char[] chars = textToTranslate.toCharArray();
        for(int i = 0; i < chars.length - 1; i++)
        {
            if(chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) > -1)
            {
                chars[i] = '\u00A7';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
