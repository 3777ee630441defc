/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.valrovo.expert.event;

public class Placeholder {
}
