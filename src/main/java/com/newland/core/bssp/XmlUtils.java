/*
 * Maps JavaBeans to XML fragments and back by reflection, matching each declared field name to an
 * element name. convertObjectToXMLStr reads each field through its bean getter and emits one
 * element per value, recursing into nested objects, arrays and lists. convertElementToObject reads
 * child elements and sets the matching properties, building nested objects with no-arg
 * constructors. escapeText escapes text on the way out, and mapToXml builds flat elements from a
 * map; errors inside a field's handling are logged and that field skipped.
 */
package com.newland.core.bssp;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Element;

public class XmlUtils {

	protected static Log logger = LogFactory.getLog(XmlUtils.class);
	
	/**
	 * 将对象数据转换为xml格式数据
	 * 
	 * @param content
	 * @return 字符串
	 */
	public static StringBuffer convertObjectToXMLStr(Object content) {
		StringBuffer cont = new StringBuffer("");
		// Null yields an empty fragment; a String is appended unescaped, whereas String-typed
		// properties below are escaped.
		if(content == null){
			return cont;
		}
		if(content instanceof String){
			cont.append(content);
			return cont;
		}
		// Only fields declared on the class itself are emitted, not inherited ones, in the order
		// getDeclaredFields returns, which Java does not fix.
		Field[] fields = content.getClass().getDeclaredFields();
		if (fields == null) {
			return cont;
		}

		for (Field field : fields) {
			Class clz = null;
			try {
				clz = PropertyUtils.getPropertyType(content, field.getName());
			} catch (Exception e) {
				XmlUtils.logger.warn(ExceptionUtils.getStackTrace(e));
			}
			// A field without a readable bean property has no type here and produces no element.
			if (clz != null) {
				if (clz.getName().equals("java.lang.String")) {
					cont.append("<").append(field.getName()).append(">");
					try {
						Object obj  = PropertyUtils.getProperty(content, field.getName());
						cont.append(obj == null ? "" : escapeText(obj.toString()));
					} catch (Exception e) {
						cont.append("");
						XmlUtils.logger.warn(ExceptionUtils.getStackTrace(e));
					}
					cont.append("</").append(field.getName()).append(">");
				} else if(clz.isArray()){
					Object[] items = null;
					try {
						// Each array item becomes its own element named after the field, with no
						// wrapper; a null array emits nothing, and a primitive array fails the
						// cast and is only logged.
						items = (Object[]) PropertyUtils.getProperty(content, field.getName());
						if(items != null){
							for(Object object : items){
								cont.append("<").append(field.getName()).append(">");
								if(object instanceof String){
									cont.append(escapeText((String) object));
								}else{
									cont.append(convertObjectToXMLStr(object));
								}
								cont.append("</").append(field.getName()).append(">");
							}
						}
					} catch (Exception e) {
						cont.append("");
						XmlUtils.logger.warn(ExceptionUtils.getStackTrace(e));
					}
				} else if(clz.getName().equals("java.util.ArrayList") || clz.getName().equals("java.util.List") ){
					List items = null;
					try {
						items = (List) PropertyUtils.getProperty(content, field.getName());
						for(Object object : items){
							cont.append("<").append(field.getName()).append(">");
							if(object instanceof String){
								cont.append(escapeText((String) object));
							}else{
								cont.append(convertObjectToXMLStr(object));
							}
							cont.append("</").append(field.getName()).append(">");
						}
					} catch (Exception e) {
						cont.append("");
						XmlUtils.logger.warn(ExceptionUtils.getStackTrace(e));
					}
				} else {
					cont.append("<").append(field.getName()).append(">");
					try {
						Object item  = PropertyUtils.getProperty(content, field.getName());
						// Any other type nests recursively inside an element named after the
						// field, and a null value gives an empty element.
						cont.append( convertObjectToXMLStr(item));
					} catch (Exception e) {
						cont.append("");
						XmlUtils.logger.warn(ExceptionUtils.getStackTrace(e));
					}
					cont.append("</").append(field.getName()).append(">");
				}
			}
		}
		return cont;
	}

	/**
	 * 对xml文本内容中的特殊字符进行转义，整段为一个CDATA节的值原样保留
	 */
	private static String escapeText(String text) {
		// A value that is one whole CDATA section, e.g. <![CDATA[a<b]]>, passes unchanged;
		// <![CDATA[x]]>y does not, because its first ]]> is not at the end.
		if (text.startsWith("<![CDATA[") && text.indexOf("]]>") == text.length() - 3) {
			return text;
		}
		StringBuffer sb = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Otherwise the five XML special characters are replaced, e.g. a&b becomes a&amp;b.
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * 将xml文档元素数据转换为对象数据
	 * 
	 * @param content
	 * @param object
	 *            类
	 */
	public static void convertElementToObject(Element content, Object object) {
		Field[] fields = object.getClass().getDeclaredFields();
		if (fields == null) {
			return;
		}
		if(object instanceof String){
			object = content.getStringValue();
			return;
		}

		for (Field field : fields) {
			Class clz = null;
			try {
				clz = PropertyUtils.getPropertyType(object, field.getName());
			} catch (Exception e) {
				XmlUtils.logger.warn(ExceptionUtils.getStackTrace(e));
			}
			if (clz != null) {
				if (clz.getName().equals("java.lang.String")) {
					// Only the first child with the field's name is used, with its text trimmed; a
					// missing child leaves the property untouched.
					Element ele = content.element(field.getName());
					if( ele != null ){
						try {
							PropertyUtils.setProperty(object, field.getName(), ele.getTextTrim());
						} catch (Exception e) {
							XmlUtils.logger.warn(ExceptionUtils.getStackTrace(e));
						}
					}
				}else if(clz.isArray()){
					
					List eles = content.elements(field.getName());
					if(eles != null){
						try {
							// All children with the field's name fill a new array of the component
							// type, each item built by its no-arg constructor; one failing item
							// leaves the whole property unchanged.
							Object[] objs = (Object[]) java.lang.reflect.Array.newInstance(clz.getComponentType(), eles.size());
							for(int i =0; i < eles.size(); i++){
								Element ele = (Element) eles.get(i);
								Object obj = clz.getComponentType().newInstance();
								if(obj instanceof String){
									obj = ele.getStringValue();
								}else{
									convertElementToObject(ele ,obj);
								}
								objs[i] = obj;
							}
							PropertyUtils.setProperty(object, field.getName(), objs);
						} catch (Exception e) {
							XmlUtils.logger.warn(ExceptionUtils.getStackTrace(e));
						}
					}
					
				}else if(clz.getName().equals("java.util.ArrayList") || clz.getName().equals("java.util.List") ){
					List eles = content.elements(field.getName());
					if(eles != null){
						List objs = new ArrayList();
						try {
							// The item type is the list field's type argument, e.g. Item for List<Item>.
							Class itemClz = (Class) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
							for(int i =0; i < eles.size(); i++){
								Element ele = (Element) eles.get(i);
								Object obj = itemClz.newInstance();
								if(obj instanceof String){
									obj = ele.getStringValue();
								}else{
									convertElementToObject(ele ,obj);
								}
								objs.add(obj);
							}
							PropertyUtils.setProperty(object, field.getName(), objs);
						} catch (Exception e) {
							XmlUtils.logger.warn(ExceptionUtils.getStackTrace(e));
						}
					}	
				} else {
					Element ele = content.element(field.getName());
					if(ele != null){
						try {
							// An existing nested object is reused and filled in place; only when
							// the getter returns null is a new one created.
							Object obj = PropertyUtils.getProperty(object, field.getName());
							if(obj == null){
								if(clz.getComponentType() == null){
									obj = clz.newInstance();
								}else{
									obj = clz.getComponentType().newInstance();
								}
							}
							convertElementToObject(ele ,obj);
							PropertyUtils.setProperty(object, field.getName(), obj);
						} catch (Exception e) {
							XmlUtils.logger.warn(ExceptionUtils.getStackTrace(e));
						}
					}
				}
			}
		}
	}
       /**
	* 将Map转换成Xml报文
	* 
	* @param map
	*            需要转换的map
	* @return
	*/
	public static String mapToXml(Map<String, Object> map) {
		StringBuffer xml = new StringBuffer();
		if (map == null || map.size() < 1) {
			return xml.toString();
		}
		for (String key : map.keySet()) {
			Object value = map.get(key);
			// Keys become element names and values are written via toString without escaping; a
			// null value gives an empty element, and the order follows the map's iteration.
			xml.append("<").append(key).append(">");
			if (value != null) {
				xml.append(value.toString());
			}
			xml.append("</").append(key).append(">");
		}
		return xml.toString();
	}
}
