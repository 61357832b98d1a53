/*
 * Holds one parsed settings line: six whole numbers, a lowercased mode and a label. The
 * constructor validates the first six fields with isNumeric before parsing any of them.
 */
package com.hd.lighthousewallpaper.lighthouse.see.skay.image.wallpapers;

public class comfort {

    long first, second, third, fourth, count, timeout;
    String mode, label;

    // Parses a comma-separated line of at least eight fields; anything invalid resets all values.
    public comfort(String config)
    {

        String[] component = config.split(",");
        // split drops trailing empty strings, so "1,2,3,4,5,6,a," gives seven parts and is
        // rejected; parts past the eighth are ignored.
        if(component.length > 7)
        {
            // Spaces are removed everywhere, not just trimmed, so " 1 2" reads as 12. Mode and
            // label are never checked.
            if(isNumeric(component[0].replace(" ", ""))
                    && isNumeric(component[1].replace(" ", ""))
                    && isNumeric(component[2].replace(" ", ""))
                    && isNumeric(component[3].replace(" ", ""))
                    && isNumeric(component[4].replace(" ", ""))
                    && isNumeric(component[5].replace(" ", "")))
            {
                first = Long.parseLong(component[0].replace(" ", ""));
                second = Long.parseLong(component[1].replace(" ", ""));
                third = Long.parseLong(component[2].replace(" ", ""));
                fourth = Long.parseLong(component[3].replace(" ", ""));
                count =  Long.parseLong(component[4].replace(" ", ""));
                // "1,2,3,4,0,30,Fade,Main" gives count 1 and mode "fade"; only the invalid path
                // leaves count at 0.
                if(count < 1)
                    count = 1;
                timeout = Long.parseLong(component[5].replace(" ", ""));
                mode = component[6].replace(" ", "").toLowerCase();
                label = component[7].replace(" ", "");
            }else
            {
                first = 0;
                second = 0;
                third = 0;
                fourth = 0;
                count = 0;
                timeout = 0;
                mode = "";
                label = "";
            }
        }else
        {
            first = 0;
            second = 0;
            third = 0;
            fourth = 0;
            count = 0;
            timeout = 0;
            mode = "";
            label = "";
        }
    }

    /**
     * A sign such as "-5" passes; decimals, blanks and values beyond the long range fail.
     */
    public boolean isNumeric(String str)
    {
        try
        {
            Long.parseLong(str);
        }
        catch(NumberFormatException e)
        {
            return false;
        }
        return true;
    }

}
