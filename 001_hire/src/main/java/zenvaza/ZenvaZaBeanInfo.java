package zenvaza;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class ZenvaZaBeanInfo extends SimpleBeanInfo
    {
    /**
     * Class objects cached after the first lookup; null means not yet looked up. Each is filled on
     * demand by classForName, so the getters resolve a class only when they need it.
     */
    static Class
        zenvaZaClass = null,
        zenvaZaCustomizerClass = null,
        labelEditorClass = null,
        alignmentEditorClass = null,
        imagePositionEditorClass = null;

    /**
     * Supplying the customizer class alongside the bean class lets builder tools open
     * ZenvaZaCustomizer for this bean.
     */
    public BeanDescriptor getBeanDescriptor()
        {
        return new BeanDescriptor(

            zenvaZaClass != null ?
                zenvaZaClass :
                (zenvaZaClass = classForName("zenvaza.ZenvaZa")),

            zenvaZaCustomizerClass != null ?
                zenvaZaCustomizerClass :
                (zenvaZaCustomizerClass = classForName("zenvaza.ZenvaZaCustomizer")));
        }

    public PropertyDescriptor[] getPropertyDescriptors()
        {
        try {
            // PropertyDescriptor(name, class) needs the matching getter and setter on ZenvaZa,
            // here getLabel and setLabel. Without them it throws IntrospectionException.
            PropertyDescriptor label =
                new PropertyDescriptor(
                    "label", 
                    zenvaZaClass != null ?
                        zenvaZaClass :
                        (zenvaZaClass = classForName("zenvaza.ZenvaZa")));

            // Set the property editor for the label property
            label.setPropertyEditorClass(labelEditorClass != null ?
                labelEditorClass :
                (labelEditorClass = classForName("zenvaza.LabelEditor")));

            PropertyDescriptor imageFile =
                new PropertyDescriptor(
                    "imageFile",
                    zenvaZaClass != null ?
                        zenvaZaClass :
                        (zenvaZaClass = classForName("zenvaza.ZenvaZa")));
                           
            PropertyDescriptor alignment =
                new PropertyDescriptor(
                    "alignment",
                    zenvaZaClass != null ?
                        zenvaZaClass :
                        (zenvaZaClass = classForName("zenvaza.ZenvaZa")));

            // Set the property editor for the alignment property
            alignment.setPropertyEditorClass(alignmentEditorClass != null ?
                alignmentEditorClass :
                (alignmentEditorClass = classForName("zenvaza.AlignmentEditor")));

            PropertyDescriptor imagePosition =
                new PropertyDescriptor(
                    "imagePosition",
                    zenvaZaClass != null ?
                        zenvaZaClass :
                        (zenvaZaClass = classForName("zenvaza.ZenvaZa")));

            // Set the property editor for the imagePosition property
            imagePosition.setPropertyEditorClass(imagePositionEditorClass != null ?
                imagePositionEditorClass :
                (imagePositionEditorClass = classForName("zenvaza.ImagePositionEditor")));

            PropertyDescriptor horizontalSpace = 
                new PropertyDescriptor(
                    "horizontalSpace", 
                    zenvaZaClass != null ?
                        zenvaZaClass :
                        (zenvaZaClass = classForName("zenvaza.ZenvaZa")));

            PropertyDescriptor verticalSpace =
                new PropertyDescriptor(
                    "verticalSpace",
                    zenvaZaClass != null ?
                        zenvaZaClass :
                        (zenvaZaClass = classForName("zenvaza.ZenvaZa")));
 
            PropertyDescriptor foreground =
                new PropertyDescriptor(
                    "foreground",
                    zenvaZaClass != null ?
                        zenvaZaClass :
                        (zenvaZaClass = classForName("zenvaza.ZenvaZa")));

            PropertyDescriptor background =
                new PropertyDescriptor(
                    "background",
                    zenvaZaClass != null ?
                        zenvaZaClass :
                    (zenvaZaClass = classForName("zenvaza.ZenvaZa")));
           
            PropertyDescriptor font =
                new PropertyDescriptor(
                    "font", 
                    zenvaZaClass != null ?
                        zenvaZaClass :
                    (zenvaZaClass = classForName("zenvaza.ZenvaZa")));
        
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

    /**
     * Turns the checked ClassNotFoundException into an unchecked error so it can be called inside
     * the field-caching expressions. Being an Error, it is not stopped by the catch (Exception) in
     * getPropertyDescriptors.
     */
    static Class classForName(String name)
        {
        try
            {
            return Class.forName(name);
            }
        catch(ClassNotFoundException exception)
            {
            throw new NoClassDefFoundError(exception.getMessage());
            }
        }
   }
