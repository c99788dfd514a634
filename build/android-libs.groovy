// Resolves the AARs listed in the pom properties android.libraries / android.test.libraries with Maven's own
// RepositorySystem, unpacks their classes (and the plain jars they bring) into target/classes / target/test-classes,
// runs aapt over the app's and the libraries' res (R classes into target/generated-sources/r) and writes Robolectric's
// test_config.properties. Run by gmavenplus in generate-sources.
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.collection.DependencyGraphTransformer
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.graph.DependencyNode
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactResolutionException
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def androidDir = new File(target, 'android')
def rDir = new File(target, 'generated-sources/r')
def classesDir = new File(project.build.outputDirectory)
def testClassesDir = new File(project.build.testOutputDirectory)
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def appPackage = 'com.jaltalia.weiguang'
project.addCompileSourceRoot(rDir.path)

def system = session.container.lookup(RepositorySystem)
def repos = project.remoteProjectRepositories
def rs = new DefaultRepositorySystemSession(session.repositorySession)
// aar -> jar before Maven's conflict resolution, so jar and aar requests of one G:A meet
def original = rs.dependencyGraphTransformer
rs.dependencyGraphTransformer = { DependencyNode root, ctx ->
    def seen = Collections.newSetFromMap(new IdentityHashMap())
    def toJar
    toJar = { DependencyNode n ->
        if (!seen.add(n)) return
        def a = n.artifact
        if (a?.extension == 'aar') n.artifact = new DefaultArtifact(a.groupId, a.artifactId, a.classifier, 'jar', a.version, a.properties, a.file)
        n.children.each(toJar)
    }
    toJar(root)
    original.transformGraph(root, ctx)
} as DependencyGraphTransformer

def ga = { a -> "${a.groupId}:${a.artifactId}".toString() }
def resolve = { g, a, ext, v ->
    try { system.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact(g, a, ext, v), repos, null)).artifact.file }
    catch (ArtifactResolutionException e) { null }
}
def lines = { String name -> (project.properties[name] ?: '').readLines()*.trim().findAll() }
def mainScopes = ['compile', 'provided', 'runtime', 'system']
def mavenMain = project.artifacts.findAll { it.scope in mainScopes }
def pins = [:]
project.dependencyManagement?.dependencies?.each { pins[ga(it)] = it.version }

// Resolves one list of libraries: returns [ga: [version, file]] in breadth-first order, without what Maven has.
def libraries = { List coords, Map have ->
    def req = new CollectRequest(null, repos)
    coords.each { c -> def (g, a, v) = c.split(':'); req.addDependency(new Dependency(new DefaultArtifact(g, a, 'aar', v), 'compile')) }
    (pins + have.collectEntries { k, x -> [k, x[0]] }).each { k, v ->
        def (g, a) = k.split(':')
        ['jar', 'aar'].each { req.addManagedDependency(new Dependency(new DefaultArtifact(g, a, it, v), null)) }
    }
    def found = new LinkedHashMap()
    def queue = new ArrayDeque<DependencyNode>(system.collectDependencies(rs, req).root.children)
    while (queue) {
        def n = queue.poll()
        def a = n.artifact
        def key = ga(a)
        if (found.containsKey(key) || have.containsKey(key)) {
            if (have[key] && have[key][0] != a.baseVersion) log.warn("android-libs: $key ${a.baseVersion} wanted, using ${have[key][0]}")
            continue
        }
        queue.addAll(n.children)
        def pom = resolve(a.groupId, a.artifactId, 'pom', a.version)
        def packaging = ((pom?.text ?: '') =~ /<packaging>\s*(\w+)\s*<\/packaging>/).with { it.find() ? it.group(1) : 'jar' }
        def file = packaging == 'pom' ? null : resolve(a.groupId, a.artifactId, packaging == 'aar' ? 'aar' : 'jar', a.version)
        found[key] = [a.baseVersion, file]   // file null: KMP root without its own archive
    }
    found
}
def haveMain = mavenMain.collectEntries { [ga(it), [it.baseVersion, it.file]] }
def mainLibs = libraries(lines('android.libraries'), haveMain)
def haveTest = project.artifacts.collectEntries { [ga(it), [it.baseVersion, it.file]] } + mainLibs
def testLibs = libraries(lines('android.test.libraries'), haveTest)
// AARs Maven resolved itself (e.g. androidx.test:monitor from Robolectric) are unpacked too, by scope
project.artifacts.findAll { it.type == 'aar' }.each {
    (it.scope in mainScopes ? mainLibs : testLibs)[ga(it)] = [it.baseVersion, it.file]
}

androidDir.mkdirs()
def all = [[mainLibs, classesDir, 'main'], [testLibs, testClassesDir, 'test']]
def stamp = all.collect { libs, dir, n -> libs.collect { k, x -> "$n $k:${x[0]} ${x[1]} ${x[1]?.length()}" }.join('\n') }.join('\n')
def stampFile = new File(androidDir, 'libraries.txt')
if (stampFile.exists() && stampFile.text == stamp && new File(classesDir, 'androidx').exists()) {
    log.info('android-libs: libraries up to date')
} else {
    def libsDir = new File(androidDir, 'libs')
    libsDir.deleteDir()
    all.each { libs, outDir, n ->
        def listFile = new File(androidDir, "unpacked-${n}.txt")
        if (listFile.exists()) listFile.eachLine { new File(outDir, it).delete() }
        def owner = [:]
        def dups = [:].withDefault { 0 }
        def unpackJar = { File jar, String lib ->
            new ZipFile(jar).withCloseable { z ->
                def entries = z.entries().toList().findAll {
                    !it.directory && it.name != 'META-INF/MANIFEST.MF' && !it.name.startsWith('META-INF/versions/') && !it.name.endsWith('module-info.class')
                }
                if (!entries.any { it.name.endsWith('.class') }) return   // Kotlin-metadata-only jar
                entries.each { e ->
                    def f = new File(outDir, e.name)
                    f.parentFile.mkdirs()
                    if (owner[e.name] && e.name.startsWith('META-INF/services/')) { f << z.getInputStream(e).bytes; return }
                    if (owner[e.name] && e.name.endsWith('.class')) dups["${owner[e.name]} / $lib"]++
                    owner[e.name] = lib
                    f.bytes = z.getInputStream(e).bytes
                }
            }
        }
        libs.each { k, x ->
            File file = x[1]
            if (file == null) return
            if (!file.name.endsWith('.aar')) { unpackJar(file, k); return }
            def dir = new File(libsDir, k.replace(':', '_'))
            new ZipFile(file).withCloseable { z ->
                z.entries().toList().findAll { !it.directory && (it.name ==~ /AndroidManifest\.xml|R\.txt|classes\.jar|res\/.*|libs\/.*\.jar/) }.each { e ->
                    def f = new File(dir, e.name)
                    f.parentFile.mkdirs()
                    f.bytes = z.getInputStream(e).bytes
                }
            }
            ([new File(dir, 'classes.jar')] + (new File(dir, "libs").listFiles() ?: []).toList()).findAll { it.exists() }.each { unpackJar(it, k) }
            // aapt1 cannot read aapt2-era <id name> nor android:lStar (missing from the API-29 framework-res)
            new File(dir, 'res').with { if (it.exists()) it.eachFileRecurse(groovy.io.FileType.FILES) { f ->
                if (!f.name.endsWith('.xml')) return
                def t = f.getText('UTF-8')
                def fixed = t.replaceAll(/<id(\s+name=)/, '<item type="id"$1').replaceAll(/<\/id>/, '</item>')
                        .replaceAll(/\s*android:lStar="[^"]*"/, '').replaceAll(/<attr\s+name="android:lStar"\s*\/>/, '')
                if (fixed != t) { f.write(fixed, 'UTF-8'); log.info("android-libs: aapt1 fixes in $f") }
            } }
        }
        dups.each { pair, count -> log.warn("android-libs: $count classes in both $pair") }
        listFile.text = owner.keySet().join('\n')
    }
    stampFile.text = stamp
    new File(androidDir, 'aapt.stamp').delete()
}

// aapt: app res first, then the libraries' res; one R per package with a non-empty R.txt
def libDirs = all.collectMany { libs, d, n -> libs.keySet().collect { new File(androidDir, 'libs/' + it.replace(':', '_')) } }
def resDirs = ([appRes] + libDirs.collect { new File(it, 'res') }).findAll { it.exists() }
def packages = libDirs.findAll { new File(it, 'R.txt').with { f -> f.exists() && f.length() > 0 } }
        .collect { (new File(it, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1] }.unique() - appPackage
def apk = new File(androidDir, 'resources.ap_')
def cmd = ['/usr/bin/aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path,
           '-I', project.properties['android.framework.res'], '-J', rDir.path, '-F', apk.path] +
        resDirs.collectMany { ['-S', it.path] } + ['--extra-packages', packages.join(':')]
def inputs = ([manifest] + (appRes.exists() ? appRes.listFiles().collectMany { it.listFiles()?.toList() ?: [it] } : []))
def aaptStamp = (cmd + inputs.collect { "$it ${it.lastModified()} ${it.length()}" }).join('\n')
def aaptStampFile = new File(androidDir, 'aapt.stamp')
if (aaptStampFile.exists() && aaptStampFile.text == aaptStamp && apk.exists()) {
    log.info('android-libs: resources up to date')
} else {
    rDir.deleteDir()
    rDir.mkdirs()
    new File(androidDir, 'aapt.cmd').text = cmd.join(' ')
    def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed:\n$out")
    // core reads R.styleable.ColorStateListItem_android_lStar, dropped above: alias it to ColorStateListItem_lStar
    rDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def t = f.text
        if (t.contains('_android_lStar')) return
        def fixed = t.replaceAll(/(?m)^(\s*public static (final )?int )(\w+)_lStar(\s*=\s*\d+;)$/, '$0\n$1$3_android_lStar$4')
        if (fixed != t) f.text = fixed
    }
    aaptStampFile.text = aaptStamp
}

def assets = new File(base, 'src/main/assets')
if (!assets.exists()) { assets = new File(androidDir, 'assets'); assets.mkdirs() }
def config = new File(testClassesDir, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${manifest.path}
android_merged_assets=${assets.path}
android_resource_apk=${apk.path}
android_custom_package=${appPackage}
"""
