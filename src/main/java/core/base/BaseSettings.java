package core.base;

/*
 * The base of the settings classes
 */
public abstract class BaseSettings
{
}
