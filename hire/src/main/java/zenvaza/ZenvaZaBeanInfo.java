package zenvaza;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class ZenvaZaBeanInfo extends SimpleBeanInfo
    {
    /**
     * Supplying the customizer class alongside the bean class lets builder tools open
     * ZenvaZaCustomizer for this bean.
     */
    public BeanDescriptor getBeanDescriptor()
        {
        return new BeanDescriptor(ZenvaZa.class, ZenvaZaCustomizer.class);
        }

    public PropertyDescriptor[] getPropertyDescriptors()
        {
        try {
            // PropertyDescriptor(name, class) needs the matching getter and setter on ZenvaZa,
            // here getLabel and setLabel. Without them it throws IntrospectionException.
            PropertyDescriptor label =
                new PropertyDescriptor(
                    "label", ZenvaZa.class);

            // Set the property editor for the label property
            label.setPropertyEditorClass(LabelEditor.class);

            PropertyDescriptor imageFile =
                new PropertyDescriptor(
                    "imageFile", ZenvaZa.class);
                           
            PropertyDescriptor alignment =
                new PropertyDescriptor(
                    "alignment", ZenvaZa.class);

            // Set the property editor for the alignment property
            alignment.setPropertyEditorClass(AlignmentEditor.class);

            PropertyDescriptor imagePosition =
                new PropertyDescriptor(
                    "imagePosition", ZenvaZa.class);

            // Set the property editor for the imagePosition property
            imagePosition.setPropertyEditorClass(ImagePositionEditor.class);

            PropertyDescriptor horizontalSpace = 
                new PropertyDescriptor(
                    "horizontalSpace", ZenvaZa.class);

            PropertyDescriptor verticalSpace =
                new PropertyDescriptor(
                    "verticalSpace", ZenvaZa.class);
 
            PropertyDescriptor foreground =
                new PropertyDescriptor(
                    "foreground", ZenvaZa.class);

            PropertyDescriptor background =
                new PropertyDescriptor(
                    "background", ZenvaZa.class);
           
            PropertyDescriptor font =
                new PropertyDescriptor(
                    "font", ZenvaZa.class);
        
            // Only these nine properties are exposed to tools using this BeanInfo. Any other
            // ZenvaZa property stays hidden.
            PropertyDescriptor rv[] = {
                label,
                imageFile,
                alignment,
                imagePosition,
                horizontalSpace,
                verticalSpace,
                foreground,
                background,
                font };

            return rv;
            }

        catch (Exception e)
            {
            return null;
            }
        }

    /**
     * The 16x16 colour and mono kinds get the small image, and every other kind gets the 32x32
     * one. loadImage looks the file up as a resource relative to this class and returns null if it
     * is absent.
     */
    public Image getIcon(int iconKind)
        {
        if (iconKind != BeanInfo.ICON_COLOR_16x16 &&
            iconKind != BeanInfo.ICON_MONO_16x16)
            return loadImage("zenvaza32x32.gif");
        else
            return loadImage("zenvaza16x16.gif");
        }
   }
