/* Stand-in for DataStore's produceFile block: gives the file the store keeps its data in. */
package unnamed;

public interface FileProducer {
    Object invoke();
}
