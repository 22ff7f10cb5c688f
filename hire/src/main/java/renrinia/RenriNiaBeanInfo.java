package renrinia;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo class for the RenriNia class. <p>
 *
 * A BeanInfo class provides additional "design time" information about a
 * class.  Typically for a bean you'd use a BeanInfo class to provide custom
 * property editors etc.  In this case we'll provide an editor for the
 * RenriNia.Mood property.  By extending SimpleBeanInfo class we can defer
 * most of the default introspection of property names, properties and method
 * names to the default bean analysis by the Introspector. <p>
 *
 * Also, as an extra trick, we'll provide a custom icon for the toolbox.
 *
 */
public class RenriNiaBeanInfo extends SimpleBeanInfo {

	/**
	 * Create a BeanDescriptor. <p>
	 *
	 * Returns a descriptor of the RenriNia bean with a property
	 * customizer.
	 *
	 * @return The BeanDescriptor.
	 */
	public BeanDescriptor getBeanDescriptor() {
		// The customizer named here is the one a builder shows for RenriNia.
		return new BeanDescriptor(RenriNia.class, RenriNiaCustomizer.class);
	}
	/**
	 * Create PropertyDescriptors for the mood and sunburned properties. <p>
	 *
	 * A PropertyDescriptor describes a Java property.  Here we are
	 * overriding the default property descriptor, so that we can specify that
	 * these properties should be bound, and to tell it about the property
	 * editor to use for mood. <p>
	 *
	 * If this returns null the default property analysis is applied (using
	 * naming patterns to deduce Java Bean properties).
	 *
	 * @return The PropertyDescriptors, or null on failure.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		// PropertyDescriptor throws IntrospectionException if RenriNia lacks a matching
		// accessor pair for the name. That failure is swallowed and null returned, so the
		// Introspector falls back to naming patterns.
		try {
			PropertyDescriptor moodPd = new PropertyDescriptor( "mood", RenriNia.class);
			moodPd.setBound(true);
			moodPd.setPropertyEditorClass(MoodEditor.class);
			PropertyDescriptor sunPd = new PropertyDescriptor( "sunburned", RenriNia.class);
			sunPd.setBound(true);
			PropertyDescriptor pds[] = { moodPd, sunPd };
			return pds;

		} catch (Exception ex) {}
		return null;
	}
	/**
	 * Create an icon for toolbox display. <p>
	 *
	 * This returns an icon to be used to display the Bean in a toolbox.
	 *
	 * @param iconType The requested icon type.
	 *
	 * @return An Image corresponding to the desired icon.
	 */
	public Image getIcon(int iconType) {
		// Both 16x16 kinds share one image, and every other type gets the 32x32 one. loadImage
		// resolves names next to this class and yields null if the file is absent.
		if (iconType == ICON_COLOR_16x16 || iconType == ICON_MONO_16x16) {
			return loadImage("renrinia16x16.gif");
		} else {
			return loadImage("renrinia32x32.gif");
		}
	}
}
