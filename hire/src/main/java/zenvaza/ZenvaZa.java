package zenvaza;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * Canvas that draws one or more rows of text, with an optional image to the left of, right of,
 * above or below the text. The image and its loader thread are transient, so serialization keeps
 * the text, spacing and imageFile but not the loaded image.
 */
public class ZenvaZa extends Canvas
implements ImageObserver, Runnable, Serializable
{
    /**
     * The seven constants are distinct negative values. Alignment uses the first three and
     * imagePosition uses the last four.
     */
    public static final int ALIGN_LEFT = -1;
    public static final int ALIGN_RIGHT = -2;
    public static final int ALIGN_CENTER = -3;
    public static final int IMAGE_LEFT = -4;
    public static final int IMAGE_RIGHT = -5;
    public static final int IMAGE_TOP = -6;
    public static final int IMAGE_BOTTOM = -7;

    public static final String ALIGN_LEFT_STR = "Align Left";
    public static final String ALIGN_RIGHT_STR = "Align Right";
    public static final String ALIGN_CENTER_STR = "Align Center";

    public static final String IMAGE_LEFT_STR = "Image Left";
    public static final String IMAGE_RIGHT_STR = "Image Right";
    public static final String IMAGE_TOP_STR = "Image Top";
    public static final String IMAGE_BOTTOM_STR = "Image Bottom";

    /**
     * Default padding in pixels. It is applied on each outer side and once more as the gap between
     * the image and the text.
     */
    public static final int H_SPACE = 2;
    public static final int V_SPACE = 2;

    /**
     * A linefeed anywhere in the decoded label makes it the row separator. Otherwise "<br>"
     * separates rows.
     */
    private static final String LINE_SEPARATOR = "\n";
    private static final String ALT_LINE_SEPARATOR = "<br>";
    private static final String LABEL = "Your label<br>goes here!";
    private static final String IMAGE_MSG = "Error loading image...";

    private int alignment;
    private int imagePosition;
    private int pHeight;
    private int pWidth;
    /**
     * Size of the text block alone, without padding or image. It is 0 when there is no font or
     * no row.
     */
    private int labelAreaHeight;
    private int labelAreaWidth;
    private int hSpace;
    private int vSpace;
    private int rowHeight;
    private int rowAscent;
    /**
     * Runs parallel to row and is sized to rowCount. Its entries are filled only by
     * calculatePreferredDimensions.
     */
    private int rowWidth[];
    private int rowCount;
    private String row[];
    private transient Image image;
    private String imageFile;
    private boolean imageError;
    private boolean imageLoaded;
    private boolean useAltLineSep;
    private transient Thread imageLoader;

    /**
     * Constructs a new ZenvaZa instance with the specified
     * String value, horizontal and vertical spacing, alignment,
     * and image alignment.
     * @param label The String value of this ZenvaZa.
     * @param hSpace The ZenvaZa's horizontal spacing in pixels.
     * @param vSpace The ZenvaZa's vertical spacing in pixels.
     * @param alignment The ZenvaZa's alignment.
     * @param imagePosition The ZenvaZa's image alignment.
     * @see #ALIGN_LEFT
     * @see #ALIGN_RIGHT
     * @see #ALIGN_CENTER
     * @see #IMAGE_LEFT
     * @see #IMAGE_RIGHT
     * @see #IMAGE_TOP
     * @see #IMAGE_BOTTOM
     */
    public ZenvaZa(String label, int hSpace, int vSpace,
            int alignment, int imagePosition)
    {
        super();
        this.hSpace = hSpace;
        this.vSpace = vSpace;
        this.alignment = alignment;
        this.imagePosition = imagePosition;
        image = null;
        // Spacing and positions are set first because initializeCommon resets only image state,
        // separator choice and sizes.
        initializeCommon();
        initialize(label);
    }

    /**
     * Constructs a new ZenvaZa instance with the specified
     * String value, horizontal and vertical spacing, and alignment.
     * Uses a default image alignment.
     * @param label The String value of this ZenvaZa.
     * @param hSpace The ZenvaZa's horizontal spacing in pixels.
     * @param vSpace The ZenvaZa's vertical spacing in pixels.
     * @param alignment The ZenvaZa's alignment.
     * @see #ALIGN_LEFT
     * @see #ALIGN_RIGHT
     * @see #ALIGN_CENTER
     */
    public ZenvaZa(String label, int hSpace, int vSpace,
            int alignment)
    {
        this(label, hSpace, vSpace, alignment, IMAGE_TOP);
    }

    /**
     * Constructs a new ZenvaZa instance with the specified
     * String value and horizontal and vertical spacing.  Uses
     * a default alignment and image alignment.
     * @param label The String value of this ZenvaZa.
     * @param hSpace The ZenvaZa's horizontal spacing in pixels.
     * @param vSpace The ZenvaZa's vertical spacing in pixels.
     */
    public ZenvaZa(String label, int hSpace, int vSpace)
    {
        this(label, hSpace, vSpace, ALIGN_CENTER);
    }

    /**
     * Constructs a new ZenvaZa instance with the specified
     * String value and alignment.  Uses a default horizontal
     * and vertical spacing and image alignment.
     * @param label The String value of this ZenvaZa.
     * @param alignment The ZenvaZa's alignment.
     */
     public ZenvaZa(String label, int alignment)
    {
        this(label, ZenvaZa.H_SPACE, ZenvaZa.V_SPACE, alignment);
    }

    /**
     * Constructs a new ZenvaZa instance with the specified
     * String value.  Uses a default horizontal and vertical
     * spacing, alignment, and image alignment.
     * @param label The String value of this ZenvaZa.
     */
    public ZenvaZa(String label)
    {
        this(label, ZenvaZa.H_SPACE, ZenvaZa.V_SPACE, ALIGN_CENTER);
    }

    /**
     * Constructs a new ZenvaZa instance with a default
     * value, horizontal and vertical spacing, alignment,
     * and image alignment.
     * @see #LABEL
     */
    public ZenvaZa()
    {
        this(LABEL, ZenvaZa.H_SPACE, ZenvaZa.V_SPACE, ALIGN_CENTER);
    }

    /**
     * Constructs a new ZenvaZa instance with the specified
     * image, horizontal and vertical spacing, alignment,
     * and image alignment.
     * @param image The Image of this ZenvaZa.
     * @param hSpace The ZenvaZa's horizontal spacing in pixels.
     * @param vSpace The ZenvaZa's vertical spacing in pixels.
     * @param alignment The ZenvaZa's alignment.
     * @param imagePosition The ZenvaZa's image alignment.
     * @see #ALIGN_LEFT
     * @see #ALIGN_RIGHT
     * @see #ALIGN_CENTER
     * @see #IMAGE_LEFT
     * @see #IMAGE_RIGHT
     * @see #IMAGE_TOP
     * @see #IMAGE_BOTTOM
     */
    public ZenvaZa(Image image, int hSpace, int vSpace,
            int alignment, int imagePosition)
    {
        super();
        this.hSpace = hSpace;
        this.vSpace = vSpace;
        this.alignment = alignment;
        this.imagePosition = imagePosition;
        initializeCommon();
        initialize("");
        initialize(image);
    }

    /**
     * Constructs a new ZenvaZa instance with the specified
     * image, horizontal and vertical spacing, and alignment.
     * Uses a default image alignment.
     * @param image The Image of this ZenvaZa.
     * @param hSpace The ZenvaZa's horizontal spacing in pixels.
     * @param vSpace The ZenvaZa's vertical spacing in pixels.
     * @param alignment The ZenvaZa's alignment.
     * @see #ALIGN_LEFT
     * @see #ALIGN_RIGHT
     * @see #ALIGN_CENTER
     */
    public ZenvaZa(Image image, int hSpace, int vSpace,
            int alignment)
    {
        this(image, hSpace, vSpace, alignment, IMAGE_TOP);
    }

    /**
     * Handles notification of image loading.
     */
    public boolean imageUpdate(Image image, int infoflags,
            int x, int y, int width, int height)
    {
        // Once an error has been recorded, returning false tells AWT that no further updates are
        // wanted.
        if (imageError)
            return false;
        // An abort sets imageError, which ends the loop in run and hides the image in both display
        // methods.
        if ((infoflags & ABORT) != 0) {
            imageError = true;
            image = null;
            return false;
        }
        else if ((infoflags & ALLBITS) != 0) {
            return false;
        }
        return true;
    }

    /**
     * Standard run() method.  Recalculates the layout and
     * repaints until the image has been drawn or has failed
     * to load, then resizes the parent Container.
     * @see #ZenvaZa(java.awt.Image,int,int,int)
     */
    public void run()
    {
        // Polls every 250 ms. The loop ends when drawImage in displayImage reports a complete
        // image, when imageUpdate records an abort, when the image is reset or another loader
        // takes over, or when the thread is interrupted.
        while (!imageLoaded && !imageError && imageLoader == Thread.currentThread()) {
            calculatePreferredDimensions();
            repaint();
            try {
                Thread.sleep(250);
            }
            catch (InterruptedException e) {
                break;
            }
        }
        // Relayout of the parent picks up the image's final dimensions.
        forceResize();
    }

    /**
     * Standard paint() method.
     */
    public void paint(Graphics g)
    {
        update(g);
    }

    /**
     * Standard update() method.
     */
    public void update(Graphics g)
    {
        // Steps are ordered clear, image, text, so where the two overlap the text is drawn over
        // the image.
        g.clearRect(0, 0, getSize().width, getSize().height);
        displayImage(g);
        displayLabel(g);
    }

    /**
     * Standard addNotify() method.
     */
    public void addNotify()
    {
        super.addNotify();
        // Sizes are recomputed once the component is attached, because getFont can return a font
        // inherited from the parent.
        calculatePreferredDimensions();
    }

    /**
     * Returns the preferred size of this component.
     * @return The Dimension of this ZenvaZa's preferred size.
     */
    public synchronized Dimension getPreferredSize()
    {
        calculatePreferredDimensions();
        return new Dimension(pWidth, pHeight);
    }

    /**
     * Returns the minimum size of this component.
     * @return The Dimension of this ZenvaZa's minimum size.
     */
    public synchronized Dimension getMinimumSize()
    {
        // Minimum and preferred size are the same, and both are recomputed on every call.
        calculatePreferredDimensions();
        return new Dimension(pWidth, pHeight);
    }

    /**
     * Returns a String value of this ZenvaZa, including
     * linefeeds as linebreaks.
     * @return A String value of this ZenvaZa,
     * including linefeed characters.
     * @see #getLabelWithSeparators
     * @see #getLabel
     */
    public synchronized String getLabelWithLinefeeds()
    {
        // Rows are always joined with a linefeed, whichever separator was used for splitting. With
        // no rows the result is empty.
        String s = "";

        for (int i = 0; i < row.length; i++) {
            s += row[i];
            if (i < row.length - 1)
                s += LINE_SEPARATOR;
        }
        return s;
    }

    /**
     * Returns a String value of this ZenvaZa with line separators.
     * @return A String value of this ZenvaZa,
     * including line separators.
     * @see #getLabelWithLinefeeds
     * @see #getLabel
     */
    public synchronized String getLabelWithSeparators()
    {
        String s = "";

        for (int i = 0; i < row.length; i++) {
            s += row[i];
            if (i < row.length - 1)
                s += useAltLineSep ? ALT_LINE_SEPARATOR : LINE_SEPARATOR;
        }
        return s;
    }

    /**
     * Returns the String value for this ZenvaZa.
     * Display of line separators depends on whether
     * a string label was specified.  Replaces control
     * characters with their escape sequences.
     * @return The String value of this ZenvaZa.
     * @see #getLabelWithLinefeeds
     * @see #getLabelWithSeparators
     */
    public synchronized String getLabel()
    {
        // Control characters are turned back into backslash sequences, such as a linefeed into
        // backslash-n, which initialize(String) decodes again.
        return replaceEscapeSequences(getLabelWithSeparators());
    }

    /**
     * Sets the String value for this ZenvaZa and
     * recalculates the layout.  The line separator in
     * the label specification is used to break the
     * label display into multiple lines.
     * @param label The String value of this ZenvaZa.
     */
    public synchronized void setLabel(String label)
    {
        initialize(label);
        calculatePreferredDimensions();
        forceResize();
        repaint();
    }

    /**
     * Returns the String image filename for this ZenvaZa.
     * @return The String filename for this ZenvaZa.
     */
    public synchronized String getImageFile()
    {
        return imageFile;
    }

    /**
     * Sets the String image filename for this ZenvaZa
     * and recalculates the layout.  If the filename and/or
     * pathname is invalid or empty, the image is not
     * displayed.
     * @param fname The String image filename for this ZenvaZa.
     */
    public synchronized void setImageFile(String fname)
    {
        // A null name is ignored. An empty name, "none" or "reset" (any case) removes the image
        // and rebuilds the rows from the current label.
        if (fname == null)
            return;
        imageFile = fname;
        if (imageFile.length() == 0) {
            resetImageState();
            initialize(getLabel());
        }
        else if (imageFile.equalsIgnoreCase("none") ||
	         imageFile.equalsIgnoreCase("reset")) {
            // resetImageState also sets imageFile back to "", so "none" and "reset" are not kept
            // as the file name.
            resetImageState();
            initialize(getLabel());
        }
        else {
            // imageError must be cleared first, because initialize(Image) does nothing while it is
            // set.
            imageError = false;
            // getImage returns at once. Loading continues on the thread started by
            // initialize(image).
            image = Toolkit.getDefaultToolkit().getImage(imageFile);
            initialize(image);
        }
        calculatePreferredDimensions();
        forceResize();
        repaint();
    }

    /**
     * Sets the Image for this ZenvaZa and
     * recalculates the layout.
     * @param image The Image assigned to this ZenvaZa.
     */
    public synchronized void setImage(Image image)
    {
        // Cleared for the same reason as in setImageFile: initialize(Image) ignores the call while
        // imageError is set.
        imageError = false;
        initialize(image);
        calculatePreferredDimensions();
        forceResize();
        repaint();
    }

    /**
     * Sets the font for this ZenvaZa.
     * @param font The Font for this ZenvaZa.
     */
    public synchronized void setFont(Font font)
    {
        super.setFont(font);
        calculatePreferredDimensions();
        forceResize();
        repaint();
    }

    /**
     * Sets the foreground color for this ZenvaZa.
     * @param color The foreground Color for this ZenvaZa.
     */
    public synchronized void setForeground(Color color)
    {
        super.setForeground(color);
        repaint();
    }

    /**
     * Sets the background color for this ZenvaZa.
     * @param color The background Color for this ZenvaZa.
     */
    public synchronized void setBackground(Color color)
    {
        super.setBackground(color);
        repaint();
    }

    /**
     * Returns the alignment for this ZenvaZa.
     * @see #ALIGN_LEFT
     * @see #ALIGN_RIGHT
     * @see #ALIGN_CENTER
     */
    public synchronized int getAlignment()
    {
        return alignment;
    }

    /**
     * Sets the alignment for this ZenvaZa.
     * @param alignment The alignment for this ZenvaZa.
     * @see #ALIGN_LEFT
     * @see #ALIGN_RIGHT
     * @see #ALIGN_CENTER
     */
    public synchronized void setAlignment(int alignment)
    {
        this.alignment = alignment;
        calculatePreferredDimensions();
        forceResize();
        repaint();
    }

    /**
     * Returns the image alignment/position for this ZenvaZa.
     * @see #IMAGE_LEFT
     * @see #IMAGE_RIGHT
     * @see #IMAGE_TOP
     * @see #IMAGE_BOTTOM
     */
    public int getImagePosition()
    {
        return imagePosition;
    }

    /**
     * Sets the image alignment/position for this ZenvaZa.
     * @see #IMAGE_LEFT
     * @see #IMAGE_RIGHT
     * @see #IMAGE_TOP
     * @see #IMAGE_BOTTOM
     */
    public synchronized void setImagePosition(int imagePosition)
    {
        this.imagePosition = imagePosition;
        calculatePreferredDimensions();
        forceResize();
        repaint();
    }

    /**
     * Returns the horizontal spacing for this ZenvaZa.
     * @return The horizontal spacing for this ZenvaZa.
     */
    public int getHorizontalSpace()
    {
        return hSpace;
    }

    /**
     * Sets the horizontal spacing for this ZenvaZa.
     * @param hSpace The horizontal spacing for this ZenvaZa.
     */
    public synchronized void setHorizontalSpace(int hSpace)
    {
        // Negative values are ignored.
        if (hSpace >= 0) {
            this.hSpace = hSpace;
            calculatePreferredDimensions();
            forceResize();
        }
    }

    /**
     * Returns the vertical spacing for this ZenvaZa.
     * @return The vertical spacing for this ZenvaZa.
     */
    public int getVerticalSpace()
    {
        return vSpace;
    }

    /**
     * Sets the vertical spacing for this ZenvaZa.
     * @param vSpace The vertical spacing for this ZenvaZa.
     */
    public synchronized void setVerticalSpace(int vSpace)
    {
        if (vSpace >= 0) {
            this.vSpace = vSpace;
            calculatePreferredDimensions();
            forceResize();
        }
    }

    /**
     * Forces this ZenvaZa to resize and layout its Container.
     */
    public void forceResize()
    {
        // Invalidating and laying out the parent makes it read the new preferred size. Before the
        // label has been added to a container, this does nothing.
        Component c = getParent();

        if (c != null) {
            c.invalidate();
            c.doLayout();
        }
    }

    public String toString()
    {
        String s = "";

        if (alignment == ALIGN_LEFT)
            s += "ALIGN_LEFT";
        else if (alignment == ALIGN_CENTER)
            s += "ALIGN_CENTER";
        else if (alignment == ALIGN_RIGHT)
            s += "ALIGN_RIGHT";
        else
            s += "unknown";

        String s1 = "";
        if (imagePosition == IMAGE_LEFT)
            s1 += "IMAGE_LEFT";
        else if (imagePosition == IMAGE_RIGHT)
            s1 += "IMAGE_RIGHT";
        else if (imagePosition == IMAGE_TOP)
            s1 += "IMAGE_TOP";
        else if (imagePosition == IMAGE_BOTTOM)
            s1 += "IMAGE_BOTTOM";
        else
            s1 += "unknown";

        return "[width = " + pWidth + ", height = " + pHeight +
          ", hSpace = " + hSpace + ", vSpace = " + vSpace +
          ", alignment = " + s + 
          ", imagePosition = " + s1 + "]";
    }

    protected synchronized void initializeCommon()
    {
        resetImageState();
        // Stays true until initialize(String) decides. getLabelWithSeparators uses it to choose
        // between "<br>" and a linefeed.
        useAltLineSep = true;
        rowCount = labelAreaHeight = labelAreaWidth = pHeight = pWidth = 0; 
    }

    protected synchronized void resetImageState()
    {
        image = null;
        imageFile = "";
        imageError = false;
        imageLoaded = false;
        imageLoader = null;
    }

    protected synchronized void initialize(String labelStr)
    {
        // Escapes are decoded before the separator is chosen, so backslash-n typed as text counts
        // as a linefeed. Example: "A\\nB" decodes to "A\nB" and gives rows "A" and "B". When a
        // linefeed is present, any "<br>" stays as literal text inside its row.
        labelStr = processEscapeSequences(labelStr);
        useAltLineSep =
          labelStr.indexOf(LINE_SEPARATOR.charAt(0)) == -1;
        if (useAltLineSep) {
            StringDelimiter sd =
              new StringDelimiter(labelStr, ALT_LINE_SEPARATOR);
            rowCount = sd.countTokens();
            row = new String[rowCount];
            rowWidth = new int[rowCount];
            for (int i = 0 ; i < rowCount ; i++)
                row[i] = sd.nextToken();
        }
        else {
            // StringTokenizer skips empty tokens, so "a\n\nb" gives two rows, and
            // getLabelWithLinefeeds returns "a\nb".
            StringTokenizer st = new StringTokenizer(labelStr, LINE_SEPARATOR);
            rowCount = st.countTokens();
            row = new String[rowCount];
            rowWidth = new int[rowCount];
            for (int i = 0 ; i < rowCount ; i++)
                row[i] = st.nextToken();
        }
    }

    protected synchronized void initialize(Image image)
    {
        // While an error is recorded, the image is neither stored nor loaded.
        if (imageError)
            return;

        this.image = image;
        if (image == null)
            return;
        // Each call with a non-null image starts a new loader thread. The thread ends when the
        // image loads or fails, so the flag left by an earlier image is cleared first.
        imageLoaded = false;
        imageLoader = new Thread(this);
        imageLoader.start();
    }

    protected synchronized void calculatePreferredDimensions()
    {
        // Without a font, only the spacing and the image count toward the size, and row widths
        // stay unmeasured.
        Font f = getFont();
        FontMetrics fm = f != null ? getFontMetrics(f) : null;

        if (fm != null) {
            rowHeight = fm.getHeight();
            rowAscent = fm.getAscent();
        }

        pHeight = pWidth = 0;
        if (fm != null && rowCount > 0) {
            for (int i = 0 ; i < rowCount ; i++) {
                rowWidth[i] = fm.stringWidth(row[i]);
                if (rowWidth[i] > pWidth)
                    pWidth = rowWidth[i];
            }
            pHeight = rowHeight * rowCount;
        }
        labelAreaHeight = pHeight;
        labelAreaWidth = pWidth;

        // Example: rows 40 and 60 pixels wide, rowHeight 15, hSpace and vSpace 2. This gives
        // pWidth 60+4=64 and pHeight 30+4=34.
        pWidth += 2 * hSpace;
        pHeight += 2 * vSpace;

        if (image != null) {
            // Both getters return -1 until the size is known. Passing this registers for
            // imageUpdate callbacks. A -1 adds nothing to the size.
            int ih = image.getHeight(this);
            int iw = image.getWidth(this);
            switch (imagePosition) {
	    // Image beside the text: the taller of the two sets the height, and one hSpace gap is
	    // added. With a 20x50 image and the example above, pHeight=50+4=54 and pWidth=64+20+2=86.
	    case IMAGE_LEFT:
	        if (ih > pHeight - 2 * vSpace)
		    pHeight = ih + 2 * vSpace;
                if (iw > -1)
		    pWidth += iw + hSpace;
		break;
	    case IMAGE_RIGHT:
	        if (ih > pHeight - 2 * vSpace)
		    pHeight = ih + 2 * vSpace;
                if (iw > -1)
		    pWidth += iw + hSpace;
                break;
            // Image above or below the text: the wider of the two sets the width, and one vSpace
            // gap is added. With the same image, pWidth stays 64 and pHeight=34+50+2=86.
            case IMAGE_TOP:
                if (iw > pWidth - 2 * hSpace)
                    pWidth = iw + 2 * hSpace;
                if (ih > -1)
                    pHeight += ih + vSpace;
                break;
            case IMAGE_BOTTOM:
                if (iw > pWidth - 2 * hSpace)
                    pWidth = iw + 2 * hSpace;
                if (ih > -1)
                    pHeight += ih + vSpace;
                break;
            default:
                // For an unknown position a message is printed and only the text size is kept.
                System.out.println("ZenvaZa:  invalid image alignment constant!");
                break;
            }
        }
    }

    protected void displayLabel(Graphics g)
    {
        if (rowCount < 1)
            return;

        int xinc = hSpace;
        int yinc = vSpace;

	// xinc and yinc start at the padding corner. With an image whose size is not yet known they
	// stay there, because the image-less branch below is not taken.
	if (image != null && !imageError) {
            int ih = image.getHeight(this);
            int iw = image.getWidth(this);

            //  offsets only apply once the image dimensions are known
            if (ih > -1 && iw > -1) {
            switch (imagePosition) {
            case IMAGE_LEFT:
                switch (alignment) {
	        case ALIGN_CENTER:
		    // Spare width beyond the preferred size is split evenly. For a component 100 wide with
		    // pWidth 86: 2+20+2+(100-86)/2 = 31.
		    xinc += iw + hSpace + (getSize().width - pWidth) / 2;
		    break;
	        case ALIGN_RIGHT:
		    xinc = getSize().width - labelAreaWidth - hSpace;
		    break;
	        default:
		    xinc += iw + hSpace;
		    break;
                }
		// The text block is centered against the image height. With ih 50 and labelAreaHeight 30,
		// this adds 10 on top of half the spare height; a taller text block adds nothing.
		yinc += (getSize().height - pHeight) / 2 +
		        Math.max(0, ih - labelAreaHeight) / 2;
		break;

	    case IMAGE_RIGHT:
                switch (alignment) {
	        case ALIGN_LEFT:
		    break;
	        case ALIGN_CENTER:
		    xinc += (getSize().width - pWidth) / 2;
		    break;
	        case ALIGN_RIGHT:
		    xinc += getSize().width - pWidth;
		    break;
                }
		yinc += (getSize().height - pHeight) / 2 +
		        Math.max(0, ih - labelAreaHeight) / 2;
                break;

            case IMAGE_TOP:
                switch (alignment) {
	        case ALIGN_LEFT:
		    break;
                case ALIGN_CENTER:
		    xinc = (getSize().width - labelAreaWidth) / 2;
		    break;
                case ALIGN_RIGHT:
		    xinc = getSize().width - labelAreaWidth - hSpace;
		    break;
                }
		yinc += ih + vSpace;
                break;

            case IMAGE_BOTTOM:
                switch (alignment) {
                case ALIGN_LEFT:
                    break;
                case ALIGN_CENTER:
		    xinc = (getSize().width - labelAreaWidth) / 2;
                    break;
                case ALIGN_RIGHT:
		    xinc = getSize().width - labelAreaWidth - hSpace;
                    break;
                }
                // With the image below, the text sits just under all the spare height, so it stays
                // directly above the image.
                yinc = (getSize().height - pHeight) + vSpace;
                break;

            default:
                System.out.println("ZenvaZa:  invalid image alignment constant!");
                return;
            }
            }
	}
        else {
            switch (alignment) {
            case ALIGN_LEFT:
                break;
            case ALIGN_CENTER:
                xinc += (getSize().width - pWidth) / 2;
                break;
            case ALIGN_RIGHT:
		xinc = getSize().width - labelAreaWidth - hSpace;
                break;
            }
            yinc += (getSize().height - pHeight) / 2;
        }

        // drawString takes the baseline as y, so the first row is lowered by the ascent.
        yinc += rowAscent;
        for (int i = 0 ; i < rowCount ; i++) {
            int xcoord = xinc;
            switch (alignment) {
            case ALIGN_LEFT:
                break;
            case ALIGN_CENTER:
                // Each row is aligned inside the block, whose width comes from the widest row. A
                // 40-pixel row in a 60-pixel block moves 10 when centered and 20 when
                // right-aligned.
                xcoord += (labelAreaWidth - rowWidth[i]) / 2;
                break;
            case ALIGN_RIGHT:
                xcoord += labelAreaWidth - rowWidth[i];
                break;
            default:
                // For an unknown alignment a message is printed and no rows are drawn.
                System.out.println("ZenvaZa:  invalid alignment constant!");
                return;
            }
            g.drawString(row[i], xcoord, yinc);
            yinc += rowHeight;
        }
    }

    protected void displayImage(Graphics g)
    {
	if (image != null && !imageError) {
            // Both getters are called with this as observer, so loading progress reaches
            // imageUpdate.
            image.getHeight(this);
            int iw = image.getWidth(this);
            int xinc = hSpace;
            int yinc = vSpace;

            switch (imagePosition) {
            case IMAGE_LEFT:
                switch (alignment) {
	        case ALIGN_LEFT:
		    break;
	        case ALIGN_CENTER:
		    // Without rows, the image is centered on its own width.
		    if (rowCount > 0)
		        xinc += (getSize().width - pWidth) / 2;
		    else
		        xinc = (getSize().width - iw) / 2;
		    break;
	        case ALIGN_RIGHT:
		    if (rowCount > 0)
			xinc += getSize().width - pWidth;
		    else
		        xinc += getSize().width - pWidth + hSpace;
		    break;
                }
		yinc += (getSize().height - pHeight) / 2;
                break;

	    case IMAGE_RIGHT:
                switch (alignment) {
	        case ALIGN_CENTER:
		    if (rowCount > 0)
		        xinc += labelAreaWidth + hSpace + (getSize().width - pWidth) / 2;
		    else
		        xinc = (getSize().width - iw) / 2;
		    break;
	        case ALIGN_RIGHT:
		    xinc = getSize().width - iw - hSpace;
		    break;
	        default:
		    xinc += labelAreaWidth + hSpace;
		    if (rowCount == 0)
		        xinc -= hSpace;
		    break;
                }
		yinc += (getSize().height - pHeight) / 2;
                break;

            case IMAGE_TOP:
                switch (alignment) {
                case ALIGN_LEFT:
		    break;
                case ALIGN_CENTER:
                    xinc = (getSize().width - iw) / 2;
                    break;
                case ALIGN_RIGHT:
		    xinc = getSize().width - hSpace - iw;
                    break;
                }
                break;

            case IMAGE_BOTTOM:
                // Example: labelAreaHeight 30, vSpace 2, height 100, pHeight 86 gives yinc =
                // 30+4+14 = 48.
                yinc = labelAreaHeight + 2 * vSpace + (getSize().height - pHeight);
                switch (alignment) {
                case ALIGN_LEFT:
		    break;
                case ALIGN_CENTER:
                    xinc = (getSize().width - iw) / 2;
                    break;
                case ALIGN_RIGHT:
		    xinc = getSize().width - hSpace - iw;
                    break;
                }
                break;

            default:
                System.out.println("ZenvaZa:  invalid image alignment constant!");
                return;
            }
            // drawImage returns true only once the image is fully available. That result is what
            // ends the loop in run.
            imageLoaded = g.drawImage(image, xinc, yinc, this);
	}
    }

    /**
     *  Method to handle any escaped characters in a String
     *  so that the resultant String displays properly.
     */
    protected String processEscapeSequences(String str)
    {
        // Decodes backslash escapes. j counts output characters, so inserting at j appends, and
        // setLength(j) trims the buffer to that count. A backslash must be followed by at least
        // one character, and a digit after it by two more. A backslash followed by a character not
        // handled here is kept as it stands, with that character.
        StringBuffer sb = new StringBuffer(str.length());
        int i, j = i = 0;

        while (i < str.length()) {
            switch (str.charAt(i)) {
            case '\\':
                switch (str.charAt(i + 1)) {
                case '\\':
                    sb.insert(j, '\\');
                    break;
                case '"':
                    sb.insert(j, '"');
                    break;
                case '\'':
                    sb.insert(j, '\'');
                    break;
                case 'b':
                    sb.insert(j, '\b');
                    break;
                case 'f':
                    sb.insert(j, '\f');
                    break;
                case 'n':
                    sb.insert(j, '\n');
                    break;
                case 'r':
                    sb.insert(j, '\r');
                    break;
                case 't':
                    sb.insert(j, '\t');
                    break;
                default:
                    if (Character.isDigit(str.charAt(i + 1))) {
                        // A digit starts a three-character numeric escape. The i += 2 below skips
                        // its last two characters.
                        char c = (char) Integer.parseInt(str.substring(i + 1, i + 4), 8);
                        sb.insert(j, c);
                        i += 2;
                    }
                    else {
                        // not a standard escape sequence
                        sb.insert(j++, '\\');
                        sb.insert(j, str.charAt(i + 1));
                    }
                }
                // Together with the loop's own increment, this consumes the backslash and the
                // character after it.
                i++;
                break;
            default:
                sb.insert(j, str.charAt(i));
                break;
            }
            i++;
            j++;
        }

        sb.setLength(j);
        return sb.toString();
    }

    /**
     *  Method to escape characters within a String
     *  so that the resultant String retains its
     *  escape sequences.
     */
    protected String replaceEscapeSequences(String str)
    {
        // Encodes only backslash, backspace, tab, linefeed, form feed and carriage return. Each
        // becomes two characters, so j advances once more. Quotes pass through unchanged.
        StringBuffer sb = new StringBuffer(str.length());
        int i, j;
        i = j = 0;

        while (i < str.length()) {
            switch (str.charAt(i)) {
            case '\\':
                sb.insert(j, "\\\\");
                j++;
                break;
            case '\b':
                sb.insert(j, "\\b");
                j++;
                break;
            case '\t':
                sb.insert(j, "\\t");
                j++;
                break;
            case '\n':
                sb.insert(j, "\\n");
                j++;
                break;
            case '\f':
                sb.insert(j, "\\f");
                j++;
                break;
            case '\r':
                sb.insert(j, "\\r");
                j++;
                break;
            default:
                sb.insert(j, str.charAt(i));
                break;
            }
            i++;
            j++;
        }
        return sb.toString();
    }
}
