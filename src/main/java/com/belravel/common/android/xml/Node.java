/*
 * Holds one XML element as built by NodeFactory: its name, its trimmed text if it is a leaf, its
 * attributes in document order, and its children in order. The lookups let callers chain calls
 * without null checks. A missing child comes back as a new empty node with the requested name. The
 * typed getters fall back to a default, 0f, false or "" when a value is missing or does not parse.
 */
package com.belravel.common.android.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One element of a parsed XML document: its name, attributes, text and child elements.
 * Lookups never return null: a missing child is an empty node, a missing text or attribute "".
 */
public class Node implements Serializable
{
	public String name = "";
	public String text = "";
	public final Map<String, String> attributes = new LinkedHashMap<>();
	public final List<Node> children = new ArrayList<>();

	public Node() {}

	public Node(String name)
	{
		this.name = name;
	}

	public Node getChildWithName(String childName)
	{
		for (Node child : children)
		{
			if (child.name.equals(childName)) return child;
		}
		// The returned node is new and is not added to children, so changing it changes nothing in
		// this tree. When several children share the name, only the first match is returned.
		return new Node(childName);
	}

	/**
	 * Builds a new list of the matches in document order, empty when none match; changing the list
	 * does not change the tree.
	 */
	public List<Node> getChildrenWithName(String childName)
	{
		List<Node> result = new ArrayList<>();
		for (Node child : children)
		{
			if (child.name.equals(childName)) result.add(child);
		}
		return result;
	}

	public List<Node> getChildren()
	{
		return Collections.unmodifiableList(children);
	}

	public int countChildrenWithName(String childName)
	{
		return getChildrenWithName(childName).size();
	}

	public boolean hasChildWithName(String childName)
	{
		for (Node child : children)
		{
			if (child.name.equals(childName)) return true;
		}
		return false;
	}

	public String getTextForChild(String childName)
	{
		return getChildWithName(childName).text;
	}

	public int getIntChildWithName(String childName, int defaultValue)
	{
		// The text is trimmed before parsing, so " 12 " gives 12. A missing child, or text such as
		// "12.5", gives defaultValue.
		return parseInt(hasChildWithName(childName) ? getTextForChild(childName) : null, defaultValue);
	}

	public boolean getBooleanChildWithName(String childName)
	{
		// Only text equal to "true", ignoring case, gives true; a missing child, "1" or "yes" all
		// give false.
		return Boolean.parseBoolean(getTextForChild(childName).trim());
	}

	public boolean hasAttributeWithName(String attributeName)
	{
		return attributes.containsKey(attributeName);
	}

	public String getAttributeWithName(String attributeName)
	{
		String value = attributes.get(attributeName);
		return value == null ? "" : value;
	}

	public int getIntAttributeWithName(String attributeName, int defaultValue)
	{
		return parseInt(attributes.get(attributeName), defaultValue);
	}

	public float getFloatAttributeWithName(String attributeName)
	{
		try
		{
			return Float.parseFloat(getAttributeWithName(attributeName).trim());
		}
		catch (NumberFormatException e)
		{
			// A missing or non-numeric attribute gives 0f, with no default the caller can choose,
			// unlike the int getters.
			return 0f;
		}
	}

	public boolean getBooleanAttributeWithName(String attributeName)
	{
		return Boolean.parseBoolean(getAttributeWithName(attributeName).trim());
	}

	private static int parseInt(String value, int defaultValue)
	{
		if (value == null) return defaultValue;
		try
		{
			return Integer.parseInt(value.trim());
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}
}
