package influence

interface Influence
