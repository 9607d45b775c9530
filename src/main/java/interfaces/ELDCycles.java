package interfaces;

/**
 * Marker type implemented by models.DriverLog.
 */
public interface ELDCycles {

}
